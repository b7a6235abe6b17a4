/*
 * Lists headsets with one constant each, and pairs every constant with a string resource for its
 * display name and a drawable resource for its picture, as typed by the StringRes and DrawableRes
 * annotations. Both values are resource ids, not text or images, so a caller must resolve them
 * through a Context or its resources before showing them. The order of values() and each ordinal
 * follow declaration order, so inserting or reordering constants changes any order or ordinal a
 * caller relies on.
 */
package com.britetix.moments.unsupporteddevices

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.britetix.moments.R

/**
 * The annotations let lint flag an id of the wrong resource kind passed into these parameters.
 */
enum class UnsupportedHeadset(@StringRes val deviceName: Int, @DrawableRes val image: Int) {
    ELITE_SPORT(
        R.string.headset_name_elite_sport,
        R.drawable.unsupported_product_list_image_elite_sport
    ),
    PULSE(
        R.string.headset_name_pulse,
        R.drawable.unsupported_product_list_image_pulse
    ),
    COACH(
        R.string.headset_name_coach,
        R.drawable.unsupported_product_list_image_coach
    ),
    PACE(
        R.string.headset_name_pace,
        R.drawable.unsupported_product_list_image_pace
    ),
    ELITE25E(
        R.string.headset_name_elite_25e,
        R.drawable.unsupported_product_list_image_elite_25e
    ),
    TALK2(
        R.string.headset_name_talk2,
        R.drawable.unsupported_product_list_image_talk2
    ),
    HALO_FREE(
        R.string.headset_name_halo_free,
        R.drawable.unsupported_product_list_image_halo_free
    ),
    HALO_SMART(
        R.string.headset_name_halo_smart,
        R.drawable.unsupported_product_list_image_halo_smart
    ),
    HALO_FUSION(
        R.string.headset_name_halo_fusion,
        R.drawable.unsupported_product_list_image_halo_fusion
    ),
    STEEL(
        R.string.headset_name_steel,
        R.drawable.unsupported_product_list_image_steel
    ),
    ECLIPSE(
        R.string.headset_name_eclipse,
        R.drawable.unsupported_product_list_image_eclipse
    ),
    BOOST(
        R.string.headset_name_boost,
        R.drawable.unsupported_product_list_image_boost
    ),
    CLASSIC(
        R.string.headset_name_classic,
        R.drawable.unsupported_product_list_image_classic
    ),
    MINI(
        R.string.headset_name_mini,
        R.drawable.unsupported_product_list_image_mini
    ),
    STEALTH(
        R.string.headset_name_stealth,
        R.drawable.unsupported_product_list_image_britetix_stealth
    ),
    STORM(
        R.string.headset_name_storm,
        R.drawable.unsupported_product_list_image_storm
    ),
    STYLE(
        R.string.headset_name_style,
        R.drawable.unsupported_product_list_image_style
    ),

    DRIVE(
        R.string.headset_name_drive,
        R.drawable.unsupported_product_list_image_drive
    ),
    FREEWAY(
        R.string.headset_name_freeway,
        R.drawable.unsupported_product_list_image_freeway
    ),
    STREAMER(
        R.string.headset_name_streamer,
        R.drawable.unsupported_product_list_image_streamer
    ),
    TOUR(
        R.string.headset_name_tour,
        R.drawable.unsupported_product_list_image_tour
    ),
    MOTION(
        R.string.headset_name_motion,
        R.drawable.unsupported_product_list_image_motion
    ),
    SUPREME(
        R.string.headset_name_supreme,
        R.drawable.unsupported_product_list_image_supreme
    ),
    /**
     * This is a separate constant from STEALTH with its own name and image resources, and valueOf
     * matches each constant name exactly.
     */
    STEALTH_UC(
        R.string.headset_name_stealth_uc,
        R.drawable.unsupported_product_list_image_stealth_uc
    ),
    /**
     * This is the last of the 25 constants, so its ordinal is 24, and headsets added after it get
     * higher ordinals without shifting existing ones.
     */
    TALK(
        R.string.headset_name_talk,
        R.drawable.unsupported_product_list_image_talk
    )
}
