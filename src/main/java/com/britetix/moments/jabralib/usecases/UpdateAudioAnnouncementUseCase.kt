/*
 * Converts an AudioAnnouncementState into an AudioAnnouncement, built from its stateString and a
 * fixed true flag, and passes it to the connected device's feature handler.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AudioAnnouncement
import com.britetix.moments.jabralib.livedata.features.AudioAnnouncementState

class UpdateAudioAnnouncementUseCase(private val deviceProvider: DeviceProvider) {

    /**
     * Without a connected device or feature handler, the safe calls skip the setter and the
     * function returns normally.
     */
    suspend operator fun invoke(audioAnnouncementState: AudioAnnouncementState) {
        val audioAnnouncement = AudioAnnouncement(true, audioAnnouncementState.stateString)
        deviceProvider.connectedDevice?.featureHandler?.setAudioAnnoucement(audioAnnouncement)
    }
}
