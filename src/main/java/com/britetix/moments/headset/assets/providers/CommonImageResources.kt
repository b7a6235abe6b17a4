/*
 * Maps each ImageType that has a bundled drawable to an ImageSingleWrapper holding that drawable's
 * resource id, so callers can turn an image type into something to display. The lookup is one
 * stateless when expression, so it needs no setup and no order of calls. Types without a branch
 * fall through to an error report and a null result, so callers must handle null.
 */
package com.britetix.moments.headset.assets.providers

import com.britetix.moments.R
import com.britetix.moments.headset.assets.ImageSingleWrapper
import com.britetix.moments.headset.assets.ImageType
import com.britetix.moments.headset.assets.ImageWrapper
import unnamed.ErrorThrower

object CommonImageResources {
    /**
     * Builds a new wrapper on every call, so two calls with the same type give separate objects
     * around the same resource id; for example, BOOM_ARM_DOWN yields a wrapper around
     * R.drawable.ic_move_boom_arm_down_icon.
     */
    fun getImageForType(imageType: ImageType): ImageWrapper? =
        when (imageType) {
            ImageType.BUTTON_PRESS_ONCE -> ImageSingleWrapper(R.drawable.ic_press_icon)
            ImageType.BUTTON_PRESS_TWICE -> ImageSingleWrapper(R.drawable.ic_press_two_times_icon)
            ImageType.BUTTON_PRESS_THRICE -> ImageSingleWrapper(R.drawable.ic_press_three_times_icon)
            ImageType.BUTTON_HOLD_ONE_SEC -> ImageSingleWrapper(R.drawable.ic_hold_second_icon)
            ImageType.BUTTON_HOLD_TWO_SEC -> ImageSingleWrapper(R.drawable.ic_hold_two_seconds_icon)
            ImageType.BUTTON_HOLD_THREE_SEC -> ImageSingleWrapper(R.drawable.ic_hold_three_seconds_icon)
            ImageType.BUTTON_HOLD_FOUR_SEC -> ImageSingleWrapper(R.drawable.ic_hold_four_seconds_icon)
            ImageType.BOOM_ARM_UP -> ImageSingleWrapper(R.drawable.ic_move_boom_arm_up_icon)
            ImageType.BOOM_ARM_DOWN -> ImageSingleWrapper(R.drawable.ic_move_boom_arm_down_icon)

            ImageType.IN_CALL_EXPERIENCE_IMAGE -> ImageSingleWrapper(R.drawable.in_call_experience_image)
            ImageType.QSG_DONGLE_LINK_380 -> ImageSingleWrapper(R.drawable.britetix_link_380)
            ImageType.QSG_SIDETONE_FEATURE_IMAGE -> ImageSingleWrapper(R.drawable.product_qsg_sidetone)
            ImageType.QSG_SPATIAL_SOUND_DOLBY_AUDIO_IMAGE -> ImageSingleWrapper(R.drawable.qsg_spatial_sound_dolby_audio_image)
            ImageType.QSG_SPATIAL_SOUND_DOLBY_ATMOS_AUDIO_IMAGE -> ImageSingleWrapper(R.drawable.qsg_spatial_sound_dolby_atmos_audio_image)
            ImageType.QSG_SPOTIFY_TAP_IMAGE -> ImageSingleWrapper(R.drawable.qsg_spotify_tap_image)
            ImageType.QSG_LED_GREEN_ICON_IMAGE -> ImageSingleWrapper(R.drawable.ic_led_green)
            ImageType.QSG_LED_YELLOW_ICON_IMAGE -> ImageSingleWrapper(R.drawable.ic_led_yellow)
            ImageType.QSG_LED_WHITE_ICON_IMAGE -> ImageSingleWrapper(R.drawable.ic_led_white)
            ImageType.QSG_LED_RED_ICON_IMAGE -> ImageSingleWrapper(R.drawable.ic_led_red)
            ImageType.QSG_LED_PINK_ICON_IMAGE -> ImageSingleWrapper(R.drawable.ic_led_pink)
            ImageType.QSG_LED_BLUE_ICON_IMAGE -> ImageSingleWrapper(R.drawable.ic_led_blue)

            ImageType.QSG_MOMENTS_IMAGE -> ImageSingleWrapper(R.drawable.product_qsg_moments)

            else -> {
                // Every ImageType not listed above reaches here: ErrorThrower.errorCantHappen() is
                // called to report it, and if that call returns, the function yields null.
                ErrorThrower.errorCantHappen()
                null
            }
        }
}
