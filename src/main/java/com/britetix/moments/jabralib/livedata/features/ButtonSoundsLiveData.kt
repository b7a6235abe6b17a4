/*
 * Forwards button sound updates from the connected device into this LiveData, registering the
 * listener on subscribe and removing it on unsubscribe.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.ButtonSounds

class ButtonSoundsLiveData(deviceProvider: DeviceProvider) : BaseDeviceFeatureSubscriptionLiveData<ButtonSounds>(deviceProvider) {
    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToButtonSounds(::onButtonSoundsChanged)
    }

    override fun onUnsubscribe(device: Device) {
        device.featureHandler.unsubscribeFromButtonSounds(::onButtonSoundsChanged)
    }

    private fun onButtonSoundsChanged(buttonSounds: ButtonSounds) {
        // Posting from any thread is allowed; if several values arrive before delivery, observers
        // see only the latest.
        postValue(buttonSounds)
    }
}
