/*
 * Subscription keys for this vendor's features; each subscriber interface in this package returns
 * one of these from its default getSubscription.
 */
package com.britetix.moments.gaialib.vendor.jabracore.subscribers

import com.qualcomm.qti.gaiaclient.core.data.Subscription

enum class BritetixSubscription: Subscription {
    FEATURES,
    BATTERY_STATUS,
    BUTTON_CONTROL,
    VOICE_LANGUAGE,
    SIDE_TONE,
    HEARTHROUGH,
    SECONDARY_STATUS,
    MAX_GAINS,
    SOUND_MODES,
    GRAPHICS_EQUALIZER,
    LEVELED_ANC,
    MY_CONTROLS,
    VOICE_ASSISTANT,
    IN_EAR_DETECTION
}
