/*
 * Mirrors the device's boom-arm auto-answer setting as an observable value; the base class decides
 * when onSubscribe and onUnsubscribe run, and each change reported by the feature handler is
 * posted on.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AutoAnswerCallBoomArm

class AutoAnswerCallBoomArmLiveData(deviceProvider: DeviceProvider) :
    BaseDeviceFeatureSubscriptionLiveData<AutoAnswerCallBoomArm>(deviceProvider) {
    private fun onAutoAnswerCallBoomArmChanged(autoAnswerCallBoomArm: AutoAnswerCallBoomArm) {
        postValue(autoAnswerCallBoomArm)
    }

    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToAutoAnswerCallBoomArm(::onAutoAnswerCallBoomArmChanged)
    }

    override fun onUnsubscribe(device: Device) {
        // A new reference is built here, but it equals the subscribed one because both bind the
        // same method to this instance.
        device.featureHandler.unsubscribeFromAutoAnswerCallBoomArm(::onAutoAnswerCallBoomArmChanged)
    }
}
