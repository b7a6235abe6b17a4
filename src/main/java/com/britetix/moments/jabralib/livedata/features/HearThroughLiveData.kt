/*
 * Relays the device's hear-through updates unchanged as live data. The callback is registered on
 * subscribe, and the same callback is removed on unsubscribe.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.HearThrough

class HearThroughLiveData(deviceProvider: DeviceProvider) :
    BaseDeviceFeatureSubscriptionLiveData<HearThrough>(deviceProvider) {

    internal fun onHearThroughChanged(hearThrough: HearThrough) {
        // postValue hands the value over to the main thread, so the feature handler may call this
        // from any thread.
        postValue(hearThrough)
    }

    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToHearThrough(::onHearThroughChanged)
    }

    override fun onUnsubscribe(device: Device) {
        device.featureHandler.unsubscribeFromHearThrough(::onHearThroughChanged)
    }
}
