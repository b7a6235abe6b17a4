/*
 * Relays the device's in-call equalizer updates as live data. Subscribing registers
 * onInCallEqualizerChanged with the device's feature handler, and unsubscribing removes that
 * callback.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.InCallEqualizer

class InCallEqualizerLiveData(deviceProvider: DeviceProvider) :
    BaseDeviceFeatureSubscriptionLiveData<InCallEqualizer>(deviceProvider) {

    internal fun onInCallEqualizerChanged(inCallEqualizer: InCallEqualizer) {
        // postValue moves delivery to the main thread, so the feature handler may invoke this from
        // any thread.
        postValue(inCallEqualizer)
    }

    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToInCallEqualizer(::onInCallEqualizerChanged)
    }

    override fun onUnsubscribe(device: Device) {
        device.featureHandler.unsubscribeFromInCallEqualizer(::onInCallEqualizerChanged)
    }
}
