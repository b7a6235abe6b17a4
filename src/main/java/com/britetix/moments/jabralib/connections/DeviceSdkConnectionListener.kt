package com.britetix.moments.jabralib.connections

import androidx.annotation.Keep
import com.britetix.moments.jabralib.connections.state.DeviceConnectionError
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState

/**
 * Device SDK connection listener
 */
@Keep
interface DeviceSdkConnectionListener {
    /**
     * On Ear bud connection state changed to - [earbudConnectionState]
     */
    fun onEarbudConnectionStateChanged(earbudConnectionState: EarbudConnectionState)

    /**
     * On device SDK connection state changed to - [deviceConnectionState]
     */
    fun onDeviceSdkConnectionStateChanged(deviceConnectionState: DeviceConnectionState)

    /**
     * On unknown connection error - [unknownDeviceConnectionError]
     */
    fun onUnknownDeviceConnectionError(unknownDeviceConnectionError: DeviceConnectionError)
}
