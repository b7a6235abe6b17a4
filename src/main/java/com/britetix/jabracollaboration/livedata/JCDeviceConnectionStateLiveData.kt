/*
 * Exposes a device's connection state as LiveData, listening to the device only while observers
 * are active and posting each reported state.
 */
package com.britetix.jabracollaboration.livedata

import androidx.lifecycle.MutableLiveData
import com.britetix.jabracollaboration.communication.model.DeviceConnectionState
import com.britetix.jabracollaboration.device.JCDevice

/**
 * LiveData for device connection state of a JCDevice.
 */
class JCDeviceConnectionStateLiveData internal constructor(private val device: JCDevice) :
    MutableLiveData<DeviceConnectionState>() {

    override fun onActive() {
        device.addDeviceConnectionStateChangeListener(deviceConnectionStateListener)
    }

    override fun onInactive() {
        device.removeDeviceConnectionStateChangeListener(deviceConnectionStateListener)
    }

    private val deviceConnectionStateListener =
        fun(deviceConnectionState: DeviceConnectionState) {
            onDeviceConnectionStateChanged(deviceConnectionState)
        }

    private fun onDeviceConnectionStateChanged(deviceConnectionState: DeviceConnectionState) {
        // postValue accepts calls from any thread; several posts made before the main thread runs
        // may collapse, so observers see only the latest.
        postValue(deviceConnectionState)
    }
}
