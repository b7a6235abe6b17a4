package com.britetix.moments.pushnotifications

import com.britetix.moments.jabralib.devices.Device

/**
 * Feature support state for the push notification card live data
 */
data class FeatureSupportState(
    val device: Device?,
    val findMyBritetixSupported: Boolean = false,
    val mySoundSupported: Boolean = false,
    val myControlsSupported: Boolean = false,
    val smartSoundSupported: Boolean = false,
)
