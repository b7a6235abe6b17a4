/*
 * Turns a boom-arm audio announcement state into an AudioAnnouncementBoomArm, built from its
 * stateString and a fixed true flag, and hands it to the connected device's feature handler.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AudioAnnouncementBoomArm
import com.britetix.moments.jabralib.livedata.features.AudioAnnouncementBoomArmState

class UpdateAudioAnnouncementBoomArmUseCase(private val deviceProvider: DeviceProvider) {

    /**
     * Returns Unit; when there is no connected device or no feature handler, the safe calls skip
     * the setter and the function returns without effect.
     */
    suspend operator fun invoke(audioAnnouncementBoomArmState: AudioAnnouncementBoomArmState) {
        val audioAnnouncementBoomArm =
            AudioAnnouncementBoomArm(true, audioAnnouncementBoomArmState.stateString)
        deviceProvider.connectedDevice?.featureHandler?.setAudioAnnouncementBoomArm(
            audioAnnouncementBoomArm,
        )
    }
}
