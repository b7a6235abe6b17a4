/*
 * Publishes a device's boom-arm auto-mute setting: subscribing registers a callback with the
 * device's feature handler, and that callback posts each reported value to observers.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AutoMuteCallBoomArm

class AutoMuteCallBoomArmLiveData(deviceProvider: DeviceProvider) :
    BaseDeviceFeatureSubscriptionLiveData<AutoMuteCallBoomArm>(deviceProvider) {
    private fun onAutoMuteCallBoomArmChanged(autoMuteCallBoomArm: AutoMuteCallBoomArm) {
        postValue(autoMuteCallBoomArm)
    }

    /**
     * Called by the base class for the device it got from the provider; the matching onUnsubscribe
     * releases the same callback.
     */
    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToAutoMuteCallBoomArm(::onAutoMuteCallBoomArmChanged)
    }

    override fun onUnsubscribe(device: Device) {
        device.featureHandler.unsubscribeFromAutoMuteCallBoomArm(::onAutoMuteCallBoomArmChanged)
    }
}
