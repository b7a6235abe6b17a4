/*
 * Gives the Ivy model's update-screen resources. It has no first stage, and it has Ivy-specific
 * download and stage-two texts and pictures. The download instruction texts keep the base-class
 * defaults.
 */
package com.britetix.moments.ui.devicedetails.fwu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.britetix.moments.R

object IvyInstructions : HeadsetFwuInstructions() {

    /**
     * Returning null tells callers to skip stage one for this model.
     */
    override fun stage1(): Stage1? = null

    @DrawableRes
    override fun downloadingDrawable(): Int = R.drawable.product_device_presentation_ivy

    /**
     * Declares that updating this model may disturb audio, the same as every other model shown.
     */
    override fun hasAudioDisturbances() = true

    @StringRes
    override fun stage2deviceUpdatePostText(): Int {
        return R.string.device_update_posttext_stage2_second_ivy
    }

    @StringRes
    override fun stage2deviceUpdatePretext(): Int {
        return R.string.device_update_pretext_stage2_ivy
    }

    @DrawableRes
    override fun stage2drawable(): Int {
        return R.drawable.product_updating_device_instruction_2_ivy
    }

    @StringRes
    override fun stage2languageUpdatePostText(): Int {
        return R.string.language_update_posttext_stage2_second_ivy
    }

    @StringRes
    override fun stage2languageUpdatePretext(): Int {
        return R.string.language_update_pretext_stage2_ivy
    }
}
