/*
 * Relays the device's in-call busy light updates as live data. Subscribing registers
 * onInCallBusyLightChanged with the device's feature handler, and unsubscribing removes that
 * callback.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.InCallBusyLight

class InCallBusyLightLiveData(deviceProvider: DeviceProvider) :
    BaseDeviceFeatureSubscriptionLiveData<InCallBusyLight>(deviceProvider) {

    internal fun onInCallBusyLightChanged(inCallBusyLight: InCallBusyLight) {
        // postValue moves delivery to the main thread, so the feature handler may invoke this from
        // any thread.
        postValue(inCallBusyLight)
    }

    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToInCallBusyLight(::onInCallBusyLightChanged)
    }

    override fun onUnsubscribe(device: Device) {
        device.featureHandler.unsubscribeFromInCallBusyLight(::onInCallBusyLightChanged)
    }
}
