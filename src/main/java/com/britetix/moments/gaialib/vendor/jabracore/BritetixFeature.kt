package com.britetix.moments.gaialib.vendor.jabracore

/**
 * Entries are matched by id in BritetixV3Vendor, so each id must stay unique.
 */
enum class BritetixFeature(val id: Int) {
    FEATURES(0x01),

    NOTIFICATION_REGISTRATION(0x02),

    BATTERY_STATUS(0x05),

    BUTTON_CONTROL(0x09),

    VOICE_LANGUAGE(0x08),

    HEARTHROUGH(0x04),

    SIDE_TONE(0x03),

    SECONDARY_STATUS(0x06),

    MAX_GAINS(0x07),

    SOUND_MODES(0x0A),

    GRAPHICS_EQUALIZER(0x0B),

    LEVELED_ANC(0x0C),

    MY_CONTROLS(0x0D),

    VOICE_ASSISTANT(0x0E),

    IN_EAR_DETECTION(0x10)
}
