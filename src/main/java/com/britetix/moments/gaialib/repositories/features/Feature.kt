/*
 * Maps the two device-side feature enums onto one Feature enum, so that FeaturesRepository can
 * keep the answers from both sources in a single map. Each valueOf overload is a when over its
 * source enum with no else branch, and it returns exactly one Feature constant for each source
 * case. The QtilFeature overload keeps every name as it is, while the BritetixFeature overload
 * renames two cases.
 */
package com.britetix.moments.gaialib.repositories.features

import com.britetix.moments.gaialib.vendor.jabracore.BritetixFeature
import unnamed.QtilFeature

/**
 * Describes a device feature
 */
enum class Feature {
    /**
     * BASIC through BATTERY come from QtilFeature, and the rest come from BritetixFeature.
     * FeaturesRepository waits until every constant has an answer, so each one must be produced by
     * a valueOf overload.
     */
    BASIC,
    EARBUD,
    ANC,
    VOICE_UI,
    DEBUG,
    UPGRADE,
    MUSIC_PROCESSING,
    HANDSET_SERVICE,
    AUDIO_CURATION,
    EARBUD_FIT,
    VOICE_PROCESSING,
    GESTURE_CONFIGURATION,
    STATISTICS,
    BATTERY,
    FEATURES,
    NOTIFICATION_REGISTRATION,
    BATTERY_STATUS,
    BUTTON_CONTROL,
    GUIDANCE_LANGUAGE,
    HEARTHROUGH,
    SIDE_TONE,
    SECONDARY_STATUS,
    EQUALIZER,
    SOUND_MODES,
    GRAPHICS_EQUALIZER,
    LEVELED_ANC,
    MY_CONTROLS,
    VOICE_ASSISTANT,
    /**
     * The repository compares its answers against Feature.values() as a set, so the order of these
     * 29 constants does not matter to it.
     */
    IN_EAR_DETECTION;

    companion object {
        /**
         * The when is an expression body without an else branch, so adding a QtilFeature constant
         * stops compilation here until it is mapped.
         */
        @Suppress("CyclomaticComplexMethod")
        fun valueOf(qtilFeature: QtilFeature) = when (qtilFeature) {
            QtilFeature.BASIC -> BASIC
            QtilFeature.EARBUD -> EARBUD
            QtilFeature.ANC -> ANC
            QtilFeature.VOICE_UI -> VOICE_UI
            QtilFeature.DEBUG -> DEBUG
            QtilFeature.UPGRADE -> UPGRADE
            QtilFeature.MUSIC_PROCESSING -> MUSIC_PROCESSING
            QtilFeature.HANDSET_SERVICE -> HANDSET_SERVICE
            QtilFeature.AUDIO_CURATION -> AUDIO_CURATION
            QtilFeature.EARBUD_FIT -> EARBUD_FIT
            QtilFeature.VOICE_PROCESSING -> VOICE_PROCESSING
            QtilFeature.GESTURE_CONFIGURATION -> GESTURE_CONFIGURATION
            QtilFeature.STATISTICS -> STATISTICS
            QtilFeature.BATTERY -> BATTERY
        }

        /**
         * Same rule as above: every BritetixFeature case must be listed.
         */
        @Suppress("CyclomaticComplexMethod")
        fun valueOf(britetixFeature: BritetixFeature) = when (britetixFeature) {
            BritetixFeature.FEATURES -> FEATURES
            BritetixFeature.NOTIFICATION_REGISTRATION -> NOTIFICATION_REGISTRATION
            BritetixFeature.BATTERY_STATUS -> BATTERY_STATUS
            BritetixFeature.BUTTON_CONTROL -> BUTTON_CONTROL
            // Support for VOICE_LANGUAGE is reported to callers as GUIDANCE_LANGUAGE.
            BritetixFeature.VOICE_LANGUAGE -> GUIDANCE_LANGUAGE
            BritetixFeature.HEARTHROUGH -> HEARTHROUGH
            BritetixFeature.SIDE_TONE -> SIDE_TONE
            BritetixFeature.SECONDARY_STATUS -> SECONDARY_STATUS
            // Support for MAX_GAINS is reported to callers as EQUALIZER.
            BritetixFeature.MAX_GAINS -> EQUALIZER
            BritetixFeature.SOUND_MODES -> SOUND_MODES
            BritetixFeature.GRAPHICS_EQUALIZER -> GRAPHICS_EQUALIZER
            BritetixFeature.LEVELED_ANC -> LEVELED_ANC
            BritetixFeature.MY_CONTROLS -> MY_CONTROLS
            BritetixFeature.VOICE_ASSISTANT -> VOICE_ASSISTANT
            BritetixFeature.IN_EAR_DETECTION -> IN_EAR_DETECTION
        }
    }
}
