/*
 * Supplies the update screens with this headset's own downloading and stage 2 images. It reuses
 * the same stage 2 pre- and post-text strings as the other instruction objects here.
 */
package com.britetix.moments.ui.devicedetails.fwu

import com.britetix.moments.R

object PokerInstructions : HeadsetFwuInstructions() {
    /**
     * Returning true marks this headset's update as one that may disturb audio.
     */
    override fun hasAudioDisturbances(): Boolean {
        return true
    }

    override fun stage2deviceUpdatePostText(): Int {
        return R.string.device_update_posttext_stage2_second_ivy
    }

    /**
     * No Stage1 is given, so this headset has no stage 1 instruction texts.
     */
    override fun stage1(): Stage1? {
        return null
    }

    override fun downloadingDrawable(): Int {
        return R.drawable.product_device_presentation_evolve_65e
    }

    override fun stage2drawable(): Int {
        return R.drawable.product_fw_updating_1_evolve_65e
    }

    override fun stage2languageUpdatePostText(): Int {
        return R.string.language_update_posttext_stage2_second_ivy
    }

    override fun stage2deviceUpdatePretext(): Int {
        return R.string.device_update_pretext_stage2_ivy
    }

    override fun stage2languageUpdatePretext(): Int {
        return R.string.language_update_pretext_stage2_ivy
    }
}
