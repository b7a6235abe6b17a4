/*
 * Mutable holder pairing one supported ambience mode setting with its supported level, current
 * level and enabled flag.
 */
package com.britetix.moments.jabralib.headset.ambiencemode.handler

import com.britetix.moments.jabralib.headset.features.AmbienceMode

data class AmbienceModeAndLevel(
    var supportedMode: AmbienceMode.Settings,
    var supportedLevel: Int?,
    var currentLevel: Int?,
    var isEnabled: Boolean,
)
