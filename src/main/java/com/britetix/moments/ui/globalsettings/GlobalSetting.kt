/*
 * Lists the global settings entries with the icon and title each one displays;
 * GetGlobalSettingsItemsUseCase decides which of them appear.
 */
package com.britetix.moments.ui.globalsettings

import com.britetix.moments.R
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper

enum class GlobalSetting(
    val iconResId: Int,
    val text: SingleStringWrapper,
) {
    AUDIO_EXPERIENCE(R.drawable.ic_audio_experience_settings, SingleStringWrapper(R.string.audio_experience_screen_title)),
    CALL_EXPERIENCE(R.drawable.ic_mc_inc_call, SingleStringWrapper(R.string.call_experience_screen_title)),
    /**
     * HEADSET_CONFIGURATION and SPEAKERPHONE_CONFIGURATION share the same title string and differ
     * only in their icon.
     */
    HEADSET_CONFIGURATION(R.drawable.ic_headset_assistance, SingleStringWrapper(R.string.settings_general_title)),
    SPEAKERPHONE_CONFIGURATION(R.drawable.ic_speaker_circle_icon, SingleStringWrapper(R.string.settings_general_title)),
}
