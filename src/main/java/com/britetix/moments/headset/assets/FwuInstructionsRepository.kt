/*
 * Contract for firmware-update instruction content: an optional stage-one block plus resource ids
 * for text around the stage-two language and device updates.
 */
package com.britetix.moments.headset.assets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface FwuInstructionsRepository {
    val stage1: ResourcesFwuInstructionsRepository.HeadsetFwuInstructions.Stage1?

    @StringRes
    fun stage2languageUpdatePretext(): Int

    @DrawableRes
    fun stage2languageUpdatePostText(): Int

    @StringRes
    fun stage2deviceUpdatePretext(): Int

    @StringRes
    fun stage2deviceUpdatePostText(): Int
}
