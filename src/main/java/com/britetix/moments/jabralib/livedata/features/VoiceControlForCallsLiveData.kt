/*
 * Forwards voice-control-for-calls updates from the device's feature handler into this LiveData.
 * Subscribing and unsubscribing name the same member function, so the pair attaches and then
 * detaches one listener.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.VoiceControlForCalls

class VoiceControlForCallsLiveData(
    deviceProvider: DeviceProvider,
) : BaseDeviceFeatureSubscriptionLiveData<VoiceControlForCalls>(deviceProvider) {

    private fun onVoiceControlForCallsChanged(voiceControlForCalls: VoiceControlForCalls) {
        // Each update replaces the whole value, and nothing is merged.
        postValue(voiceControlForCalls)
    }

    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToVoiceControlForCalls(::onVoiceControlForCallsChanged)
    }

    override fun onUnsubscribe(device: Device) {
        device.featureHandler.unsubscribeFromVoiceControlForCalls(::onVoiceControlForCallsChanged)
    }
}
