/*
 * Enumerates the headsets shown on the unsupported-devices screen. Each constant pairs a name
 * string resource and a list image drawable with the SupportedApp group it belongs to.
 * UnsupportedDevicesViewModel builds one row per constant from values(), and each tap passes the
 * constant itself on to the details screen. As a result, adding a constant adds a row with no
 * other change. Declaration order and the grouping comments only aid reading, because the screen
 * sorts rows by deviceName.
 */
package com.britetix.moments.ui.moments.unsupporteddevices

import com.britetix.moments.R

/**
 * deviceName and image hold resource ids rather than text or bitmaps, so both must exist in R for
 * the code to compile.
 */
@Suppress("MagicNumber")
enum class UnsupportedHeadset(
    val deviceName: Int,
    val image: Int,
    val supportedApp: SupportedApp
) {

    // Run with Britetix Sport Life
    ELITE_SPORT(
        R.string.headset_name_elite_sport,
        R.drawable.unsupported_product_list_image_elite_sport,
        SupportedApp.SPORT_LIFE
    ),
    PULSE(
        R.string.headset_name_pulse,
        R.drawable.unsupported_product_list_image_pulse,
        SupportedApp.SPORT_LIFE
    ),
    COACH(
        R.string.headset_name_coach,
        R.drawable.unsupported_product_list_image_coach,
        SupportedApp.SPORT_LIFE
    ),
    /**
     * PACE closes the SPORT_LIFE group; membership comes only from the third argument, not from
     * position.
     */
    PACE(
        R.string.headset_name_pace,
        R.drawable.unsupported_product_list_image_pace,
        SupportedApp.SPORT_LIFE
    ),

    // Run with Britetix Assist
    ELITE25E(
        R.string.headset_name_elite_25e,
        R.drawable.unsupported_product_list_image_elite_25e,
        SupportedApp.ASSIST
    ),
    /**
     * TALK2 and TALK are separate constants in different groups, ASSIST here and UNSUPPORTED
     * further down.
     */
    TALK2(
        R.string.headset_name_talk2,
        R.drawable.unsupported_product_list_image_talk2,
        SupportedApp.ASSIST
    ),
    HALO_FREE(
        R.string.headset_name_halo_free,
        R.drawable.unsupported_product_list_image_halo_free,
        SupportedApp.ASSIST
    ),
    HALO_SMART(
        R.string.headset_name_halo_smart,
        R.drawable.unsupported_product_list_image_halo_smart,
        SupportedApp.ASSIST
    ),
    HALO_FUSION(
        R.string.headset_name_halo_fusion,
        R.drawable.unsupported_product_list_image_halo_fusion,
        SupportedApp.ASSIST
    ),
    STEEL(
        R.string.headset_name_steel,
        R.drawable.unsupported_product_list_image_steel,
        SupportedApp.ASSIST
    ),
    ECLIPSE(
        R.string.headset_name_eclipse,
        R.drawable.unsupported_product_list_image_eclipse,
        SupportedApp.ASSIST
    ),
    BOOST(
        R.string.headset_name_boost,
        R.drawable.unsupported_product_list_image_boost,
        SupportedApp.ASSIST
    ),
    CLASSIC(
        R.string.headset_name_classic,
        R.drawable.unsupported_product_list_image_classic,
        SupportedApp.ASSIST
    ),
    MINI(
        R.string.headset_name_mini,
        R.drawable.unsupported_product_list_image_mini,
        SupportedApp.ASSIST
    ),
    /**
     * The drawable name carries an extra word compared to the other constants, so resource names
     * cannot be derived from constant names.
     */
    STEALTH(
        R.string.headset_name_stealth,
        R.drawable.unsupported_product_list_image_britetix_stealth,
        SupportedApp.ASSIST
    ),
    STORM(
        R.string.headset_name_storm,
        R.drawable.unsupported_product_list_image_storm,
        SupportedApp.ASSIST
    ),
    STYLE(
        R.string.headset_name_style,
        R.drawable.unsupported_product_list_image_style,
        SupportedApp.ASSIST
    ),
    DRIVE(
        R.string.headset_name_drive,
        R.drawable.unsupported_product_list_image_drive,
        SupportedApp.ASSIST
    ),
    FREEWAY(
        R.string.headset_name_freeway,
        R.drawable.unsupported_product_list_image_freeway,
        SupportedApp.ASSIST
    ),

    /**
     * STREAMER and TOUR sit apart after a blank line but are still ASSIST entries, since their
     * third argument says so.
     */
    STREAMER(
        R.string.headset_name_streamer,
        R.drawable.unsupported_product_list_image_streamer,
        SupportedApp.ASSIST
    ),
    TOUR(
        R.string.headset_name_tour,
        R.drawable.unsupported_product_list_image_tour,
        SupportedApp.ASSIST
    ),

    // Runs with unsupported app
    MOTION(
        R.string.headset_name_motion,
        R.drawable.unsupported_product_list_image_motion,
        SupportedApp.UNSUPPORTED
    ),
    /**
     * SUPREME is in the UNSUPPORTED group, like MOTION above it.
     */
    SUPREME(
        R.string.headset_name_supreme,
        R.drawable.unsupported_product_list_image_supreme,
        SupportedApp.UNSUPPORTED
    ),
    /**
     * STEALTH_UC is distinct from STEALTH, with its own name, image and group.
     */
    STEALTH_UC(
        R.string.headset_name_stealth_uc,
        R.drawable.unsupported_product_list_image_stealth_uc,
        SupportedApp.UNSUPPORTED
    ),
    /**
     * TALK is the last constant, so the semicolon after it is required before the nested enum.
     */
    TALK(
        R.string.headset_name_talk,
        R.drawable.unsupported_product_list_image_talk,
        SupportedApp.UNSUPPORTED
    );
    /**
     * There are three groups: ASSIST, SPORT_LIFE, and UNSUPPORTED for headsets that fit neither of
     * the others. Each headset's group is read through its supportedApp property.
     */
    enum class SupportedApp {
        ASSIST,
        SPORT_LIFE,
        UNSUPPORTED
    }
}
