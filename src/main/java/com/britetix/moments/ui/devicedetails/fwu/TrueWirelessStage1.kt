/*
 * Fixes the stage 1 header and texts shared by subclasses. Both the device update and the language
 * update get a pretext (description 1) followed by first and second posttexts (descriptions 2 and
 * 3).
 */
package com.britetix.moments.ui.devicedetails.fwu

import com.britetix.moments.R

abstract class TrueWirelessStage1 : HeadsetFwuInstructions.Stage1() {
    /**
     * The same "how to start" header is used for device and language updates.
     */
    override fun header(): Int {
        return R.string.language_hdr_how_to_start_update
    }
    override fun deviceUpdateDescription1(): Int {
        return R.string.device_update_pretext_stage1
    }

    override fun deviceUpdateDescription2(): Int {
        return R.string.device_update_posttext_stage1_first
    }

    override fun deviceUpdateDescription3(): Int {
        return R.string.device_update_posttext_stage1_second
    }
    override fun languageUpdateDescription1(): Int {
        return R.string.language_update_pretext_stage1
    }

    override fun languageUpdateDescription2(): Int {
        return R.string.language_update_posttext_stage1_first
    }

    override fun languageUpdateDescription3(): Int {
        return R.string.language_update_posttext_stage1_second
    }
}
