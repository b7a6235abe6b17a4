/*
 * Built-in equalizer presets, each pairing a string-resource name with a text id and five gain
 * percentages. The repository lists them alongside custom presets and checks them first when
 * looking up gains.
 */
package com.britetix.moments.equalizerpresets.model

import com.britetix.moments.R
import com.britetix.moments.ui.util.StringHolder

enum class ProvidedEqualizerPreset(override val presetName: StringHolder, val id: String, override val gainPercentages: List<Int>) :
    EqualizerPreset {
    BRITETIX_DEFAULT(
        StringHolder(R.string.equalizer_preset_default),
        "britetixDefault",
        listOf(0, 0, 0, 0, 0)
    ),
    VOICE(
        StringHolder(R.string.equalizer_preset_voice),
        "voice",
        listOf(-60, 0, 0, 17, -20)
    ),
    BASS_BOOST(
        StringHolder(R.string.equalizer_preset_bass_boost),
        "bassBoost",
        listOf(60, -33, 0, 0, 0)
    ),
    TREBLE_BOOST(
        StringHolder(R.string.equalizer_preset_treble_boost),
        "trebleBoost",
        listOf(-20, -33, 0, 33, 40)
    ),
    SMOOTH(
        StringHolder(R.string.equalizer_preset_smooth),
        "smooth",
        listOf(0, 33, 0, -33, 0)
    ),
    ENERGIZE(
        StringHolder(R.string.equalizer_preset_energize),
        "energize",
        listOf(40, 0, -33, -17, 30)
    );

    companion object {
        /**
         * Unlike the repository's ±1 lookup, this needs exact list equality, so [1, 0, 0, 0, 0] or
         * a four-item list matches nothing; ties resolve in declaration order.
         */
        fun getFromGainPercentages(gainPercentages: List<Int>): ProvidedEqualizerPreset? =
            values().find { it.gainPercentages == gainPercentages }
    }
}
