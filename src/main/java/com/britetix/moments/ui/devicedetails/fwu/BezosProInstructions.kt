/*
 * Gives the Bezos Pro model the same update flow as the other Bezos models. Stage one keeps the
 * TrueWirelessStage1 texts and swaps the picture. Stage two uses the common pre and post texts
 * with a Pro-specific animation. It also gives its own download picture.
 */
package com.britetix.moments.ui.devicedetails.fwu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.britetix.moments.R

object BezosProInstructions : HeadsetFwuInstructions() {

    /**
     * Like the other Bezos stage-one classes, this differs from TrueWirelessStage1 only in its
     * drawable.
     */
    class BezosProInstructionsStage1 : TrueWirelessStage1() {
        @DrawableRes
        override fun Drawable(): Int = R.drawable.product_fw_updating_1_evolve_65_t_pro
    }

    override fun stage1(): Stage1? = BezosProInstructionsStage1()

    @DrawableRes
    override fun downloadingDrawable(): Int = R.drawable.product_device_presentation_evolve_65_t_pro

    override fun hasAudioDisturbances(): Boolean = true

    @StringRes
    override fun stage2deviceUpdatePostText(): Int = R.string.device_update_posttext_stage2_second

    @StringRes
    override fun stage2deviceUpdatePretext(): Int = R.string.device_update_pretext_stage2

    @DrawableRes
    override fun stage2drawable(): Int = R.drawable.bezos_pro_fwu_animation

    @StringRes
    override fun stage2languageUpdatePostText(): Int = R.string.language_update_posttext_stage2_second

    @StringRes
    override fun stage2languageUpdatePretext(): Int = R.string.language_update_pretext_stage2
}
