/*
 * Exposes the provider's device connection state as LiveData, listening to the provider only while
 * this LiveData has active observers.
 */
package com.britetix.moments.jabralib.livedata

import com.britetix.moments.jabralib.connections.state.DeviceConnectionState
import com.britetix.moments.jabralib.devices.DeviceProvider
import androidx.lifecycle.MutableLiveData

class DeviceConnectionStateLiveData(private val deviceProvider: DeviceProvider) : MutableLiveData<DeviceConnectionState>() {
    /**
     * Stored once so that remove receives the same reference that add was given.
     */
    private val listener = ::onDeviceConnectionStateChanged

    private fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        value = deviceConnectionState
    }

    override fun onActive() {
        deviceProvider.addDeviceConnectionStateChangeListener(listener)
    }

    override fun onInactive() {
        deviceProvider.removeDeviceConnectionStateChangeListener(listener)
    }
}
