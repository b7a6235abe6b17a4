/*
 * Turns a device's auto-reject-call setting into an observable stream by subscribing a callback to
 * the feature handler and posting whatever it receives.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AutoRejectCall

class AutoRejectCallLiveData(deviceProvider: DeviceProvider) :
    BaseDeviceFeatureSubscriptionLiveData<AutoRejectCall>(deviceProvider) {
    private fun onAutoRejectCallChanged(autoRejectCall: AutoRejectCall) {
        postValue(autoRejectCall)
    }

    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToAutoRejectCall(::onAutoRejectCallChanged)
    }

    override fun onUnsubscribe(device: Device) {
        // Must name the same method as onSubscribe, or the earlier callback would remain
        // registered.
        device.featureHandler.unsubscribeFromAutoRejectCall(::onAutoRejectCallChanged)
    }
}
