/*
 * Relays the device's incoming call ID updates as live data. Subscribing registers
 * onIncomingCallIdChanged with the device's feature handler, and unsubscribing removes that
 * callback.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.IncomingCallId

class IncomingCallIdLiveData(deviceProvider: DeviceProvider) :
    BaseDeviceFeatureSubscriptionLiveData<IncomingCallId>(deviceProvider) {

    internal fun onIncomingCallIdChanged(incomingCallId: IncomingCallId) {
        // postValue moves delivery to the main thread, so the feature handler may invoke this from
        // any thread.
        postValue(incomingCallId)
    }

    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToIncomingCallId(::onIncomingCallIdChanged)
    }

    override fun onUnsubscribe(device: Device) {
        device.featureHandler.unsubscribeFromIncomingCallId(::onIncomingCallIdChanged)
    }
}
