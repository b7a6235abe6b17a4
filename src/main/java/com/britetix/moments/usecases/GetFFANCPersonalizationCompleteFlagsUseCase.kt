/*
 * Reads the two FFANC personalization signals separately: the headset's ANC completion report and
 * the repo's stored activation flag for the last connected headset id. If there is no device, both
 * flags are false.
 */
package com.britetix.moments.usecases

import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.headset.features.AmbienceMode

class GetFFANCPersonalizationCompleteFlagsUseCase(
    private val device: Device?,
    private val headsetRepo: HeadsetRepo,
) {
    suspend operator fun invoke(): FFANCPersonalizationFlags {
        val device = this.device
            ?: return FFANCPersonalizationFlags(
                false,
                false,
            )
        val headSetId: String = headsetRepo.lastConnectedHeadsetId
        val personalizationCompleteHeadset: Boolean? =
            device.ambienceModeHandler.getExtendedSettings(AmbienceMode.Settings.ANC)
                ?.personalizationComplete
        // A missing ANC extended-settings result counts as not complete.
        val headsetFlag = personalizationCompleteHeadset ?: false
        // Unlike the combined use case, this is queried even when the headset flag is already
        // true.
        val localFlag: Boolean = headsetRepo.getHasFFANCBeenActivatedById(headSetId)
        return FFANCPersonalizationFlags(localFlag, headsetFlag)
    }
}
