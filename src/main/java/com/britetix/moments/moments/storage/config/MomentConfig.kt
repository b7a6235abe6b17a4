/*
 * Builds one moment configuration by merging an optional edited moment over a provided default
 * moment. Identity and display keys always come from the provided config. Each of the seven
 * headset feature settings is resolved on its own, through the same fallback chain. The companion
 * factory is the only construction path shown, and most feature properties are var, so callers can
 * swap a feature object afterwards.
 */
package com.britetix.moments.moments.storage.config

import com.britetix.moments.jabralib.headset.features.ActiveNoiseCancellation
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.headset.features.HearThrough
import com.britetix.moments.jabralib.headset.features.InCallBusyLight
import com.britetix.moments.jabralib.headset.features.InCallEqualizer
import com.britetix.moments.jabralib.headset.features.MusicEqualizer
import com.britetix.moments.jabralib.headset.features.SideTone

/**
 * combines any edited moments into the default moments definitions.
 * Features will be overwritten in full, not part by part.
 *
 * Basically serves as a wrapper, and gives access to config features via their feature classes e.g. `HearThrough`.
 */
data class MomentConfig(
    val id: String,
    val iconKey: String,
    val backgroundImageKey: String,
    val titleTextOrKey: String,
    val descriptionTextOrKey: String,
    val promptKey: String,
    var hearThrough: HearThrough,
    var sideTone: SideTone,
    val inCallEqualizer: InCallEqualizer,
    var musicEqualizer: MusicEqualizer,
    var activeNoiseCancellation: ActiveNoiseCancellation,
    var inCallBusyLight: InCallBusyLight,
    var ambienceMode: AmbienceMode,
) {
    /**
     * The companion holds the merge factory, so no instance is needed to combine configs.
     */
    companion object {
        /**
         * helper function; if an edited moment is supplied the edited features will take precedence.
         * @param providedMomentConfig is the default moment definition.
         * @param editedMomentConfig refers to a moment that has been edited.
         */
        fun from(providedMomentConfig: ProvidedMomentConfig, editedMomentConfig: EditedMomentConfig?): MomentConfig {
            // Id, icon, background, title, description and prompt keys are read only from the
            // provided config, so an edit can never change them; the title and description keys
            // fill the TextOrKey properties.
            val id = providedMomentConfig.id
            val iconKey = providedMomentConfig.iconKey
            val backgroundImageKey = providedMomentConfig.backgroundImageKey
            val titleKey = providedMomentConfig.titleKey
            val descriptionKey = providedMomentConfig.descriptionKey
            val promptKey = providedMomentConfig.promptKey

            // Fallback order: a non-null edited feature wins, else the provided feature, else a
            // default-constructed instance. Example: edited hearThrough null and provided set
            // gives the provided one; both null gives HearThrough(). A null editedMomentConfig
            // makes the safe call yield null, so the provided value is used.
            val hearThrough = editedMomentConfig?.features?.hearThrough
                ?: providedMomentConfig.features.hearThrough
                ?: HearThrough()

            val sideTone = editedMomentConfig?.features?.sideTone
                ?: providedMomentConfig.features.sideTone
                ?: SideTone()

            // Same chain, but the result lands in a val property, so unlike the other features it
            // cannot be replaced after construction.
            val inCallEqualizer = editedMomentConfig?.features?.inCallEqualizer
                ?: providedMomentConfig.features.inCallEqualizer
                ?: InCallEqualizer()

            val musicEqualizer = editedMomentConfig?.features?.musicEqualizer
                ?: providedMomentConfig.features.musicEqualizer
                ?: MusicEqualizer()

            val activeNoiseCancellation = editedMomentConfig?.features?.activeNoiseCancellation
                ?: providedMomentConfig.features.activeNoiseCancellation
                ?: ActiveNoiseCancellation()

            val inCallBusyLight = editedMomentConfig?.features?.inCallBusyLight
                ?: providedMomentConfig.features.inCallBusyLight
                ?: InCallBusyLight()

            val ambienceMode = editedMomentConfig?.features?.ambienceMode
                ?: providedMomentConfig.features.ambienceMode
                ?: AmbienceMode()

            // Every feature argument is non-null after its fallback chain, which satisfies the
            // constructor's non-null feature types.
            return MomentConfig(
                id = id,
                iconKey = iconKey,
                backgroundImageKey = backgroundImageKey,
                titleTextOrKey = titleKey,
                descriptionTextOrKey = descriptionKey,
                promptKey = promptKey,
                hearThrough = hearThrough,
                sideTone = sideTone,
                inCallEqualizer = inCallEqualizer,
                musicEqualizer = musicEqualizer,
                activeNoiseCancellation = activeNoiseCancellation,
                inCallBusyLight = inCallBusyLight,
                ambienceMode = ambienceMode,
            )
        }
    }
}
