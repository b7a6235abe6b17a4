/*
 * Relays a device's auto-sleep-timer setting to observers, registering with the feature handler on
 * subscribe and removing that same callback on unsubscribe.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AutoSleepTimer

class AutoSleepTimerLiveData(deviceProvider: DeviceProvider) :
    BaseDeviceFeatureSubscriptionLiveData<AutoSleepTimer>(deviceProvider) {
    private fun onAutoSleepTimerChanged(autoSleepTimer: AutoSleepTimer) {
        // No filtering or conversion happens here; each reported timer value is posted as it
        // arrives.
        postValue(autoSleepTimer)
    }

    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToAutoSleepTimer(::onAutoSleepTimerChanged)
    }

    override fun onUnsubscribe(device: Device) {
        device.featureHandler.unsubscribeFromAutoSleepTimer(::onAutoSleepTimerChanged)
    }
}
