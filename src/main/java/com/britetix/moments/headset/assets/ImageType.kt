/*
 * Names each image use case in the UI by a string key, and resolves a key back to its constant.
 */
package com.britetix.moments.headset.assets

/**
 * Generic naming for use cases in the application
 */
enum class ImageType(val imageTypeKey: String) {

    /**
     * Keys must stay distinct, because from returns the first match in declaration order.
     */
    BUTTON_PRESS_ONCE("press_icon"),
    BUTTON_PRESS_TWICE("press_two_times_icon"),
    BUTTON_PRESS_THRICE("press_three_times_icon"),
    BUTTON_HOLD_ONE_SEC("hold_one_sec_icon"),
    BUTTON_HOLD_TWO_SEC("hold_two_seconds_icon"),
    BUTTON_HOLD_THREE_SEC("hold_three_seconds_icon"),
    BUTTON_HOLD_FOUR_SEC("hold_four_seconds_icon"),
    BOOM_ARM_UP("move_boom_arm_up_icon"),
    BOOM_ARM_DOWN("move_boom_arm_down_icon"),
    IN_CALL_EXPERIENCE_IMAGE("in_call_experience_image"),
    QSG_DONGLE_LINK_380("qsg_dongle_link_380"),
    QSG_LED_BLUE_ICON_IMAGE("qsg_led_icon_blue"),
    QSG_LED_GREEN_ICON_IMAGE("qsg_led_icon_green"),
    QSG_LED_PINK_ICON_IMAGE("qsg_led_icon_pink"),
    QSG_LED_RED_ICON_IMAGE("qsg_led_icon_red"),
    QSG_LED_YELLOW_ICON_IMAGE("qsg_led_icon_yellow"),
    QSG_LED_WHITE_ICON_IMAGE("qsg_led_icon_white"),
    QSG_MOMENTS_IMAGE("product_qsg_moments"),
    QSG_SIDETONE_FEATURE_IMAGE("product_qsg_sidetone"),
    QSG_SPATIAL_SOUND_DOLBY_AUDIO_IMAGE("qsg_spatial_sound_dolby_audio_image"),
    QSG_SPATIAL_SOUND_DOLBY_ATMOS_AUDIO_IMAGE("qsg_spatial_sound_dolby_atmos_audio_image"),
    QSG_SPOTIFY_TAP_IMAGE("qsg_spotify_tap_image");

    companion object {
        /**
         * Scans every constant and compares keys exactly, so the match is case-sensitive:
         * from("press_icon") gives BUTTON_PRESS_ONCE, while from("Press_icon") or an unknown key
         * gives null.
         */
        fun from(imageTypeKey: String): ImageType? {
            for (value in values()) {
                if (value.imageTypeKey == imageTypeKey) {
                    return value
                }
            }
            return null
        }
    }
}
