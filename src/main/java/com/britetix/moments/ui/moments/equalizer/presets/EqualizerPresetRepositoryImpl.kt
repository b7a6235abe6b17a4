/*
 * Holds a fixed five-value gain list for each preset and finds a preset by exact list equality.
 */
package com.britetix.moments.ui.moments.equalizer.presets

class EqualizerPresetRepositoryImpl : EqualizerPresetRepository {
    override fun gainPercentagesFor(preset: EqualizerPreset): List<Int> = when (preset) {
        EqualizerPreset.BRITETIX_DEFAULT -> listOf(0, 0, 0, 0, 0)
        EqualizerPreset.VOICE -> listOf(-60, 0, 0, 17, -20)
        EqualizerPreset.BASS_BOOST -> listOf(60, -33, 0, 0, 0)
        EqualizerPreset.TREBBLE_BOOST -> listOf(-20, -33, 0, 33, 40)
        EqualizerPreset.SMOOTH -> listOf(0, 33, 0, -33, 0)
        EqualizerPreset.ENERGIZE -> listOf(40, 0, -33, -17, 30)
    }

    override fun lookupPresetFrom(gainPercentages: List<Int>): EqualizerPreset? {
        // Compares lists element by element in enum order and returns the first match. A custom
        // list such as [0,0,0,0,1] matches nothing and gives null.
        return EqualizerPreset.values().find { preset -> gainPercentagesFor(preset) == gainPercentages }
    }
}
