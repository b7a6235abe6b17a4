package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AudioAnnouncementBoomArm
import com.britetix.moments.jabralib.livedata.DeviceConnectionAwareLiveData
import kotlinx.coroutines.Job

/**
 * This is used to get notified when the AudioAnnouncementBoomArm changes
 */
class AudioAnnouncementBoomArmLiveData(deviceProvider: DeviceProvider) :
    DeviceConnectionAwareLiveData<AudioAnnouncementBoomArm>(deviceProvider) {

    private fun onAudioAnnouncementBoomArmChanged(audioAnnouncementBoomArm: AudioAnnouncementBoomArm) {
        postValue(audioAnnouncementBoomArm)
    }

    /**
     * Each connect subscribes a bound reference that equals the one used on disconnect and in
     * onInactive; no Job is returned.
     */
    override fun onHeadsetConnected(device: Device): Job? {
        device.featureHandler.subscribeToAudioAnnouncementBoomArm(
            ::onAudioAnnouncementBoomArmChanged
        )

        return null
    }

    override fun onHeadsetDisconnected(device: Device) {
        device.featureHandler.unsubscribeFromAudioAnnouncementBoomArm(
            ::onAudioAnnouncementBoomArmChanged
        )
    }

    /**
     * Also drops the listener when observers go away, not only on disconnect; with no device the
     * call is skipped.
     */
    override fun onInactive() {
        super.onInactive()
        device?.featureHandler?.unsubscribeFromAudioAnnouncementBoomArm(
            ::onAudioAnnouncementBoomArmChanged
        )
    }
}
