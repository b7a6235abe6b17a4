/*
 * Relays smart button updates from the device's feature handler into LiveData, with the base class
 * deciding when the callback is subscribed and unsubscribed for each device.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.SmartButton

class SmartButtonLiveData(deviceProvider: DeviceProvider) : BaseDeviceFeatureSubscriptionLiveData<SmartButton>(deviceProvider) {

    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToSmartButton(::onSmartButtonChanged)
    }

    override fun onUnsubscribe(device: Device) {
        device.featureHandler.unsubscribeFromSmartButton(::onSmartButtonChanged)
    }

    private fun onSmartButtonChanged(smartButton: SmartButton) {
        // postValue hands the update to the main thread, so callbacks may arrive from any thread.
        postValue(smartButton)
    }
}
