/*
 * Declares, for each headset model, the drawable and string ids shown during firmware and language
 * updates. It covers the download step, an optional first stage and a second stage. Models fill
 * most ids by overriding abstract members. The two download instruction texts have shared defaults
 * that a model may override. The stage-two headers cannot be overridden and are the same for every
 * model.
 */
package com.britetix.moments.ui.devicedetails.fwu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.britetix.moments.R

sealed class HeadsetFwuInstructions {

    @DrawableRes
    abstract fun downloadingDrawable(): Int

    /**
     * JackInstructions overrides this and languageUpdateInstructionText. The other models shown
     * keep these defaults.
     */
    @StringRes
    open fun firmwareUpdateInstructionText(): Int = R.string.device_update_download_instruction

    abstract fun hasAudioDisturbances(): Boolean

    @StringRes
    open fun languageUpdateInstructionText(): Int = R.string.language_update_download_instruction

    /**
     * Null means the model has no first stage: IvyInstructions and JackInstructions return null,
     * while each Bezos model returns an object.
     */
    abstract fun stage1(): Stage1?

    @StringRes
    abstract fun stage2deviceUpdatePostText(): Int

    @StringRes
    abstract fun stage2deviceUpdatePretext(): Int

    @DrawableRes
    abstract fun stage2drawable(): Int

    /**
     * Not open, so only the stage-two pre and post texts and the drawable vary by model.
     */
    @StringRes
    fun stage2fwuHeader(): Int = R.string.device_update_hdr_update_manually_begins

    @StringRes
    fun stage2languageHeader(): Int = R.string.language_hdr_update_manually_begins

    @StringRes
    abstract fun stage2languageUpdatePostText(): Int

    @StringRes
    abstract fun stage2languageUpdatePretext(): Int

    /**
     * Holds first-stage content: three numbered descriptions each for device and language updates,
     * plus a header and a picture.
     */
    abstract class Stage1 {

        @StringRes
        abstract fun deviceUpdateDescription1(): Int

        @StringRes
        abstract fun languageUpdateDescription1(): Int

        @StringRes
        abstract fun deviceUpdateDescription2(): Int

        @StringRes
        abstract fun languageUpdateDescription2(): Int

        @StringRes
        abstract fun deviceUpdateDescription3(): Int

        @StringRes
        abstract fun languageUpdateDescription3(): Int

        @StringRes
        abstract fun header(): Int

        @DrawableRes
        abstract fun Drawable(): Int
    }
}
