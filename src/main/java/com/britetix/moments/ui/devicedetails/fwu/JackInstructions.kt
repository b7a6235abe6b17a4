/*
 * Gives the Jack model's update-screen resources. It has no first stage, and every string and
 * drawable it overrides is Jack-specific. It is the only model shown that replaces both default
 * download instruction texts, so Jack screens never show the shared instruction wording.
 */
package com.britetix.moments.ui.devicedetails.fwu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.britetix.moments.R

object JackInstructions : HeadsetFwuInstructions() {

    /**
     * With no stage one, update screens for this model show only the download step and stage two.
     */
    override fun stage1(): Stage1? = null

    @DrawableRes
    override fun downloadingDrawable(): Int = R.drawable.product_device_presentation_jack

    override fun hasAudioDisturbances() = true

    override fun languageUpdateInstructionText(): Int {
        return R.string.language_update_download_instruction_jack
    }

    override fun firmwareUpdateInstructionText(): Int {
        return R.string.device_update_download_instruction_jack
    }

    @StringRes
    override fun stage2deviceUpdatePostText(): Int {
        return R.string.device_update_posttext_stage2_second_jack
    }

    @StringRes
    override fun stage2deviceUpdatePretext(): Int {
        return R.string.device_update_pretext_stage2_jack
    }

    @DrawableRes
    override fun stage2drawable(): Int {
        return R.drawable.product_updating_device_instruction_2_jack
    }

    @StringRes
    override fun stage2languageUpdatePostText(): Int {
        return R.string.language_update_posttext_stage2_second_jack
    }

    @StringRes
    override fun stage2languageUpdatePretext(): Int {
        return R.string.language_update_pretext_stage2_jack
    }
}
