/*
 * Relays mute reminder tone changes from a device's feature handler into LiveData, adding the
 * callback when a device is subscribed and removing it when unsubscribed.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.MuteReminderTone

class MuteReminderToneLiveData(deviceProvider: DeviceProvider) :
    BaseDeviceFeatureSubscriptionLiveData<MuteReminderTone>(deviceProvider) {

    private fun onMuteReminderToneChanged(muteReminderTone: MuteReminderTone) {
        // postValue moves the update to the main thread, so the handler's thread does not matter
        // here.
        postValue(muteReminderTone)
    }

    override fun onSubscribe(device: Device) {
        device.featureHandler.subscribeToMuteReminderTone(::onMuteReminderToneChanged)
    }

    override fun onUnsubscribe(device: Device) {
        device.featureHandler.unsubscribeFromMuteReminderTone(::onMuteReminderToneChanged)
    }
}
