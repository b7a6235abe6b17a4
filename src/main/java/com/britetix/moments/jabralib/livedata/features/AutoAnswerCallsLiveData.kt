/*
 * Keeps observers up to date with a device's auto-answer-call setting by relaying every value the
 * feature handler reports while a device is subscribed.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AutoAnswerCall

class AutoAnswerCallsLiveData(deviceProvider: DeviceProvider) :
    BaseDeviceFeatureSubscriptionLiveData<AutoAnswerCall>(deviceProvider) {
    /**
     * Values go through postValue, so the handler may call this from any thread.
     */
    private fun onAutoAnswerCallChanged(autoAnswerCall: AutoAnswerCall) {
        postValue(autoAnswerCall)
    }

    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToAutoAnswerCall(::onAutoAnswerCallChanged)
    }

    override fun onUnsubscribe(device: Device) {
        // Passes a reference equal to the one given at subscribe time, so the handler can match
        // it.
        device.featureHandler.unsubscribeFromAutoAnswerCall(::onAutoAnswerCallChanged)
    }
}
