/*
 * Derives live data of the hear-through mode from the device's hear-through updates, converting
 * each mode string through HearThroughMode.fromModeString.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.HearThrough

class HearThroughModeLiveData(deviceProvider: DeviceProvider) :
    BaseDeviceFeatureSubscriptionLiveData<HearThroughMode>(deviceProvider) {

    internal fun onHearThroughChanged(hearThrough: HearThrough) {
        // A null mode skips the update and keeps the last value. An unrecognized string, such as
        // "other", posts null.
        postValue(HearThroughMode.fromModeString(hearThrough.mode ?: return))
    }

    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToHearThrough(::onHearThroughChanged)
    }

    override fun onUnsubscribe(device: Device) {
        device.featureHandler.unsubscribeFromHearThrough(::onHearThroughChanged)
    }
}
