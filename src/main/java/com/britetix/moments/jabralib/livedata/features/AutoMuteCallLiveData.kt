/*
 * Tracks a device's auto-mute-call setting, forwarding each value from the feature handler's
 * subscription to observers until the base class unsubscribes.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AutoMuteCall

class AutoMuteCallLiveData(deviceProvider: DeviceProvider) :
    BaseDeviceFeatureSubscriptionLiveData<AutoMuteCall>(deviceProvider) {
    private fun onAutoMuteCallChanged(autoMuteCall: AutoMuteCall) {
        postValue(autoMuteCall)
    }

    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToAutoMuteCall(::onAutoMuteCallChanged)
    }

    override fun onUnsubscribe(device: Device) {
        // Bound references to the same method on the same instance compare equal, which lets this
        // undo the subscription above.
        device.featureHandler.unsubscribeFromAutoMuteCall(::onAutoMuteCallChanged)
    }
}
