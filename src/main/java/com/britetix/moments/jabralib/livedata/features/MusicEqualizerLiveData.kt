/*
 * Tracks a device's music equalizer in LiveData: subscribing first seeds the current equalizer,
 * then listens through the equalizer handler for changes, which are posted as they come.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.MusicEqualizer

class MusicEqualizerLiveData(deviceProvider: DeviceProvider) :
    BaseDeviceFeatureSubscriptionLiveData<MusicEqualizer>(deviceProvider) {

    private fun onMusicEqualizerChanged(musicEqualizer: MusicEqualizer) {
        postValue(musicEqualizer)
    }

    override fun onSubscribe(device: Device) {
        // Sets the value before registering the listener so observers get the current equalizer at
        // once rather than waiting for a change; assigning value directly requires this to run on
        // the main thread.
        value = device.musicEqualizerHandler.getMusicEqualizer()
        device.musicEqualizerHandler.subscribeToMusicEqualizer(::onMusicEqualizerChanged)
    }

    override fun onUnsubscribe(device: Device) {
        device.musicEqualizerHandler.unsubscribeFromMusicEqualizer(::onMusicEqualizerChanged)
    }
}
