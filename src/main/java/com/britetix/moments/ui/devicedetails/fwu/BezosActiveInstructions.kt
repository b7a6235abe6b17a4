/*
 * Supplies the resource ids that the firmware and language update screens show for the Bezos
 * Active model. Its stage-one object inherits every text from TrueWirelessStage1 and changes only
 * the picture. Stage two uses the shared pre and post texts and a model-specific animation.
 */
package com.britetix.moments.ui.devicedetails.fwu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.britetix.moments.R

object BezosActiveInstructions : HeadsetFwuInstructions() {

    /**
     * This class is instantiated, so TrueWirelessStage1 must implement every other abstract Stage1
     * member. Only the picture differs here.
     */
    class BezosActiveInstructionsStage1 : TrueWirelessStage1() {
        @DrawableRes
        override fun Drawable(): Int = R.drawable.product_fw_updating_1_elite_65_t_active
    }

    /**
     * Returns a new stage-one object on each call. The nested class holds no state, so every
     * instance gives the same ids.
     */
    override fun stage1(): Stage1? = BezosActiveInstructionsStage1()

    @DrawableRes
    override fun downloadingDrawable(): Int = R.drawable.product_device_presentation_elite_65_t_active

    override fun hasAudioDisturbances(): Boolean = true

    @StringRes
    override fun stage2deviceUpdatePostText(): Int = R.string.device_update_posttext_stage2_second

    @StringRes
    override fun stage2deviceUpdatePretext(): Int = R.string.device_update_pretext_stage2

    @DrawableRes
    override fun stage2drawable(): Int = R.drawable.bezos_active_fwu_animation

    @StringRes
    override fun stage2languageUpdatePostText(): Int = R.string.language_update_posttext_stage2_second

    @StringRes
    override fun stage2languageUpdatePretext(): Int = R.string.language_update_pretext_stage2
}
