/*
 * Pairs each firmware-update prompt reason with the string resources for its dialog title and body
 * text.
 */
package com.britetix.moments.ui.home

import com.britetix.moments.R

enum class FwuPromptReason(val dialogTitle: Int, val dialogText: Int) {
    GENERIC(
        R.string.firmware_update_ready,
        R.string.firmware_update_ready_for_best_perf
    ),
    MY_SOUND_AVAILABLE(
        R.string.fw_promo_mysound_hdr,
        R.string.fw_promo_mysound_txt
    )
}
