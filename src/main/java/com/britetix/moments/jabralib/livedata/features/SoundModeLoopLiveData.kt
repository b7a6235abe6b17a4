/*
 * Publishes the sound mode loop, a list of ambience mode settings, whenever the device's ambience
 * carousel handler reports a change. The listener is registered and removed as the base class
 * subscribes and unsubscribes.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AmbienceMode

class SoundModeLoopLiveData(deviceProvider: DeviceProvider) :
    BaseDeviceFeatureSubscriptionLiveData<List<AmbienceMode.Settings>>(deviceProvider) {

    override fun onSubscribe(device: Device) {
        device.ambienceCarouselHandler.addSoundModeLoopChangeListener(::onSoundModeLoopChanged)
    }

    override fun onUnsubscribe(device: Device) {
        device.ambienceCarouselHandler.removeSoundModeLoopChangeListener(::onSoundModeLoopChanged)
    }

    private fun onSoundModeLoopChanged(soundModeLoop: List<AmbienceMode.Settings>) {
        // Uses setValue, so the listener must be invoked on the main thread.
        value = soundModeLoop
    }
}
