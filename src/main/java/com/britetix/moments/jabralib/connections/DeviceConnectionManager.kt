/*
 * Relays device and earbud connection changes to one optional DeviceSdkConnectionListener. A
 * device entering Configuring gets this manager's earbud callback attached, and Disconnected, or a
 * disconnect of the whole manager, detaches it again, so earbud events flow only between those
 * points. While the listener is null every event is dropped.
 */
package com.britetix.moments.jabralib.connections

import androidx.annotation.Keep
import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.jabralib.util.LogTag
import com.britetix.moments.jabralib.util.log
import com.britetix.sdk.api.BritetixError

/**
 * Device Connection Manager
 */
@Suppress("unused")
@Keep
class DeviceConnectionManager internal constructor(private val britetixDeviceIdentifier: BritetixDeviceIdentifier) {

    /**
     * Device SDK connection listener
     */
    @Keep
    var deviceSdkConnectionListener: DeviceSdkConnectionListener? = null

    private fun onEarbudConnectionStateChanged(connectionState: EarbudConnectionState) {
        // NOT_SUPPORTED errors are not forwarded to the listener
        if (connectionState is EarbudConnectionState.Error && connectionState.britetixError == BritetixError.NOT_SUPPORTED) {
            return
        }

        deviceSdkConnectionListener?.onEarbudConnectionStateChanged(connectionState)
    }

    fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        this.log("on Device Connection Changed: $deviceConnectionState", LogTag.DEVICE_CONNECTION)

        // Only Configuring, Disconnected and Error are forwarded; any other state falls to the
        // empty else branch and reaches neither the listener nor the earbud handler.
        when (deviceConnectionState) {
            is DeviceConnectionState.Configuring -> {
                // Attach ear bud listener
                deviceConnectionState.device.earbudConnectionHandler
                    .addEarbudConnectionStateListener(::onEarbudConnectionStateChanged)
                deviceSdkConnectionListener?.onDeviceSdkConnectionStateChanged(deviceConnectionState)
            }
            is DeviceConnectionState.Disconnected -> {
                // Remove ear bud listener
                deviceConnectionState.device.earbudConnectionHandler
                    .removeEarbudConnectionStateListener(::onEarbudConnectionStateChanged)
                deviceSdkConnectionListener?.onDeviceSdkConnectionStateChanged(deviceConnectionState)
            }
            is DeviceConnectionState.Error -> {
                deviceSdkConnectionListener?.onDeviceSdkConnectionStateChanged(deviceConnectionState)
            }
            else -> {}
        }
    }

    /**
     * Detaches the earbud callback from the device the identifier reports as connected and reports
     * that device to the listener as Disconnected; with no connected device nothing happens.
     * Removal can match the earlier add because bound references to the same function on the same
     * instance compare equal.
     */
    fun onBritetixConnectionManagerDisconnected() {
        val device = britetixDeviceIdentifier.connectedDevice
        if (device != null) {
            // Remove ear bud listener
            device.earbudConnectionHandler.removeEarbudConnectionStateListener(::onEarbudConnectionStateChanged)
            deviceSdkConnectionListener?.onDeviceSdkConnectionStateChanged(
                DeviceConnectionState.Disconnected(device),
            )
        }
    }
}
