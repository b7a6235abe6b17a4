/*
 * Collapses the FFANC personalization signals into one answer. It is true if the headset reports
 * ANC personalization complete, and otherwise it is the stored activation flag for the last
 * connected headset id. It is false when there is no device.
 */
package com.britetix.moments.usecases

import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.features.AmbienceMode

class GetFFANCPersonalizationCompleteUseCase(
    private val device: Device?,
    private val headsetRepo: HeadsetRepo,
) {
    suspend operator fun invoke(): Boolean {
        val device = this.device ?: return false

        val headSetId: String = headsetRepo.lastConnectedHeadsetId
        // A null extended-settings result reads as not complete.
        val personalizationCompleteHeadset: Boolean =
            device.ambienceModeHandler.getExtendedSettings(AmbienceMode.Settings.ANC)
                ?.personalizationComplete ?: false
        // The locally stored flag is only consulted when the headset does not report completion
        return personalizationCompleteHeadset || headsetRepo.getHasFFANCBeenActivatedById(headSetId)
    }
}
