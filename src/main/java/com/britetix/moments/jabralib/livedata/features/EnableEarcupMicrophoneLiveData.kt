/*
 * Mirrors the device's earcup microphone enable state into this LiveData, adding the listener on
 * subscribe and removing it on unsubscribe.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.EnableEarcupMicrophone

class EnableEarcupMicrophoneLiveData(deviceProvider: DeviceProvider) :
    BaseDeviceFeatureSubscriptionLiveData<EnableEarcupMicrophone>(deviceProvider) {
    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToEnableEarcupMicrophone(::onEnableEarcupMicrophoneChanged)
    }

    override fun onUnsubscribe(device: Device) {
        device.featureHandler.unsubscribeEnableEarcupMicrophone(::onEnableEarcupMicrophoneChanged)
    }

    private fun onEnableEarcupMicrophoneChanged(enableEarcupMicrophone: EnableEarcupMicrophone) {
        // postValue can be called from the device callback's thread and delivers the latest value
        // to observers on the main thread.
        postValue(enableEarcupMicrophone)
    }
}
