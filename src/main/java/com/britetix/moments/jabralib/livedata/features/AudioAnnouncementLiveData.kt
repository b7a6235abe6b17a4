package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AudioAnnouncement
import com.britetix.moments.jabralib.livedata.DeviceConnectionAwareLiveData
import kotlinx.coroutines.Job

/**
 * This is used to get notified when the audio announcement feature changes
 */
class AudioAnnouncementLiveData(deviceProvider: DeviceProvider) :
    DeviceConnectionAwareLiveData<AudioAnnouncement>(deviceProvider) {

    private fun onAudioAnnouncementChanged(audioAnnouncement: AudioAnnouncement) {
        postValue(audioAnnouncement)
    }

    /**
     * Subscribes a bound reference equal to the ones used for unsubscribing; no Job is
     * returned.
     */
    override fun onHeadsetConnected(device: Device): Job? {
        device.featureHandler.subscribeToAudioAnnouncement(
            ::onAudioAnnouncementChanged
        )

        return null
    }

    override fun onHeadsetDisconnected(device: Device) {
        device.featureHandler.unsubscribeFromAudioAnnouncement(
            ::onAudioAnnouncementChanged
        )
    }

    /**
     * Removes the listener once there are no active observers as well as on disconnect; skipped
     * when getDevice returns null.
     */
    override fun onInactive() {
        super.onInactive()
        device?.featureHandler?.unsubscribeFromAudioAnnouncement(
            ::onAudioAnnouncementChanged
        )
    }
}
