/*
 * Fixed catalog of the onboarding chapters the list can show. Each constant bundles two drawable
 * ids, a header and a body text as StringWrapper, and the view id it reports as its Resourcable
 * resourceId.
 */
package com.britetix.moments.ui.onboarding.chapterlistview

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import com.britetix.moments.R
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.home.discoverpage.StringWrapper
import com.britetix.moments.ui.util.recycleview.resourcable.Resourcable

/**
 * title and subTitle are var on a singleton constant, so assigning one changes it for every holder
 * of that constant for the rest of the process. Every entry passes the same drawable for
 * onboardingIconResId and singleChapterIconResId.
 */
enum class ChapterItems(
    @DrawableRes val onboardingIconResId: Int,
    @DrawableRes val singleChapterIconResId: Int,
    var title: StringWrapper,
    var subTitle: StringWrapper,
    @IdRes override val resourceId: Int
) : Resourcable {
    /**
     * Declaration order sets ordinal and the order of values(), so reordering entries changes
     * both, and inserting one shifts every later ordinal.
     */
    QUICK_START_GUIDE(
        R.drawable.ic_qsg_circle_icon,
        R.drawable.ic_qsg_circle_icon,
        SingleStringWrapper(R.string.setup_qsg_hdr),
        SingleStringWrapper(R.string.setup_qsg_txt),
        R.id.chapterItemsQuickStartGuide
    ),
    VOICE_ASSISTANT(
        R.drawable.ic_va_circle_icon,
        R.drawable.ic_va_circle_icon,
        SingleStringWrapper(R.string.setup_voiceass_hdr),
        SingleStringWrapper(R.string.setup_voiceass_txt),
        R.id.chapterItemsVoiceAssistant
    ),
    MY_SOUND(
        R.drawable.ic_mysound_circle_icon,
        R.drawable.ic_mysound_circle_icon,
        SingleStringWrapper(R.string.setup_mysound_hdr),
        SingleStringWrapper(R.string.setup_mysound_txt),
        R.id.chapterItemsMySound
    ),
    /**
     * Its text comes from the setup_mysound_ffanc strings, but its icon is the personal ANC
     * drawable rather than the my-sound one.
     */
    FFANC(
        R.drawable.ic_personal_anc_circle_icon,
        R.drawable.ic_personal_anc_circle_icon,
        SingleStringWrapper(R.string.setup_mysound_ffanc_hdr),
        SingleStringWrapper(R.string.setup_mysound_ffanc_txt),
        R.id.chapterItemsFfanc
    ),
    /**
     * Unlike its neighbours, its text uses the ft_onb_menu strings rather than the setup_ prefix.
     */
    SEAL_TEST(
        R.drawable.ic_myfit_circle_icon,
        R.drawable.ic_myfit_circle_icon,
        SingleStringWrapper(R.string.ft_onb_menu_hdr),
        SingleStringWrapper(R.string.ft_onb_menu_txt),
        R.id.chapterItemsSealTest
    ),
    /**
     * Not every entry name matches a Chapter.Type: RENAMING and BLUETOOTH_CONNECTIONS have no Type
     * of the same name, so converting between the enums with valueOf on the name throws
     * IllegalArgumentException for these.
     */
    RENAMING(
        R.drawable.ic_rename_device_circle_icon,
        R.drawable.ic_rename_device_circle_icon,
        SingleStringWrapper(R.string.setup_rename_hdr),
        SingleStringWrapper(R.string.setup_rename_txt),
        R.id.chapterItemsRenaming
    ),
    SOUND_MODE_OFF(
        R.drawable.ic_soundmode_circle_icon,
        R.drawable.ic_soundmode_circle_icon,
        SingleStringWrapper(R.string.setup_add_off_soundmode_hdr),
        SingleStringWrapper(R.string.setup_add_off_soundmode_txt),
        R.id.chapterItemsSoundModeOff
    ),
    SPOTIFY(
        R.drawable.ic_spotify_circle_icon,
        R.drawable.ic_spotify_circle_icon,
        SingleStringWrapper(R.string.setup_spotify_tap_hdr),
        SingleStringWrapper(R.string.setup_spotify_tap_txt),
        R.id.chapterItemsSpotify
    ),
    MY_CONTROLS(
        R.drawable.ic_mycontrols_circle_icon,
        R.drawable.ic_mycontrols_circle_icon,
        SingleStringWrapper(R.string.setup_mycontrol_hdr),
        SingleStringWrapper(R.string.setup_mycontrol_txt),
        R.id.chapterItemsMyControls
    ),
    SMART_BUTTON(
        R.drawable.ic_smart_button_circle_icon,
        R.drawable.ic_smart_button_circle_icon,
        SingleStringWrapper(R.string.setup_smart_btn_hdr),
        SingleStringWrapper(R.string.setup_smart_btn_txt),
        R.id.chapterItemsSmartButton
    ),
    BLUETOOTH_CONNECTIONS(
        R.drawable.ic_bluetooth_connection_circle_icon,
        R.drawable.ic_bluetooth_connection_circle_icon,
        SingleStringWrapper(R.string.setup_bt_connection_mode_hdr),
        SingleStringWrapper(R.string.setup_bt_connection_mode_txt),
        R.id.chapterItemsBluetoothConnections
    ),
    MICROPHONE_QUALITY_INDICATOR(
        R.drawable.ic_microphone_quality_indicator_circle_icon,
        R.drawable.ic_microphone_quality_indicator_circle_icon,
        SingleStringWrapper(R.string.setup_mq_hdr),
        SingleStringWrapper(R.string.setup_mq_txt),
        R.id.chapterItemsMicrophoneQualityIndicator
    ),
    /**
     * Last constant, so it has the highest ordinal and is the final element of values(); any entry
     * appended after it takes the next ordinal.
     */
    SPATIAL_SOUND(
        R.drawable.ic_spatial_sound_circle_icon,

        R.drawable.ic_spatial_sound_circle_icon,
        SingleStringWrapper(R.string.setup_spatial_sound_hdr),
        SingleStringWrapper(R.string.setup_spatial_sound_txt),
        R.id.chapterItemsSpatialSound
    )
}
