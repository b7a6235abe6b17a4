/*
 * Exposes a device's auto-pause-music setting to observers, with the base class driving
 * subscription and every value from the feature handler passed through unchanged.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AutoPauseMusic

class AutoPauseMusicLiveData(deviceProvider: DeviceProvider) : BaseDeviceFeatureSubscriptionLiveData<AutoPauseMusic>(
    deviceProvider,
) {
    private fun onAutoPauseMusicChanged(autoPauseMusic: AutoPauseMusic) {
        postValue(autoPauseMusic)
    }

    /**
     * Pairs with onUnsubscribe; both hand over a reference to the same private callback.
     */
    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToAutoPauseMusic(::onAutoPauseMusicChanged)
    }

    override fun onUnsubscribe(device: Device) {
        device.featureHandler.unsubscribeFromAutoPauseMusic(::onAutoPauseMusicChanged)
    }
}
