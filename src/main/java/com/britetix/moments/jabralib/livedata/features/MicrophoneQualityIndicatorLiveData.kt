/*
 * Mirrors a headset's microphone quality indicator into LiveData: subscribing to a device
 * registers a callback with its feature handler, and unsubscribing removes that same callback.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.MicrophoneQualityIndicator

class MicrophoneQualityIndicatorLiveData(deviceProvider: DeviceProvider) :
    BaseDeviceFeatureSubscriptionLiveData<MicrophoneQualityIndicator>(deviceProvider) {

    private fun onMicrophoneQualityIndicatorChanged(microphoneQualityIndicator: MicrophoneQualityIndicator) {
        // postValue hands the value over to the main thread, so the feature handler may call this
        // from any thread; if several values are posted before that thread runs, observers see
        // only the last one.
        postValue(microphoneQualityIndicator)
    }

    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToMicrophoneQualityIndicator(::onMicrophoneQualityIndicatorChanged)
    }

    override fun onUnsubscribe(device: Device) {
        device.featureHandler.unsubscribeFromMicrophoneQualityIndicator(::onMicrophoneQualityIndicatorChanged)
    }
}
