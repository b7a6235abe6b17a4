/*
 * Holds the update-screen resources for the Bezos model, which FwuInstructionsRepository also
 * returns for the developer board. Stage one reuses the TrueWirelessStage1 texts with its own
 * picture. Stage two pairs the generic pre and post texts with a Bezos animation.
 */
package com.britetix.moments.ui.devicedetails.fwu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.britetix.moments.R

object BezosInstructions : HeadsetFwuInstructions() {

    /**
     * Overrides only the picture; the header and the six description texts come from
     * TrueWirelessStage1.
     */
    class BezosInstructionsStage1 : TrueWirelessStage1() {
        @DrawableRes
        override fun Drawable(): Int = R.drawable.product_fw_updating_1_elite_65_t

    }

    /**
     * Never returns null here, so screens for this model always get a first stage.
     */
    override fun stage1(): Stage1? = BezosInstructionsStage1()

    @DrawableRes
    override fun downloadingDrawable(): Int = R.drawable.product_device_presentation_elite_65_t

    override fun hasAudioDisturbances() = true

    @StringRes
    override fun stage2deviceUpdatePostText(): Int {
        return R.string.device_update_posttext_stage2_second
    }

    @StringRes
    override fun stage2deviceUpdatePretext(): Int {
        return R.string.device_update_pretext_stage2
    }

    @DrawableRes
    override fun stage2drawable(): Int {
        return R.drawable.bezos_fwu_animation
    }

    @StringRes
    override fun stage2languageUpdatePostText(): Int {
        return R.string.language_update_posttext_stage2_second
    }

    @StringRes
    override fun stage2languageUpdatePretext(): Int {
        return R.string.language_update_pretext_stage2
    }
}
