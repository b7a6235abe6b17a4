/*
 * Maps presets to per-band gain percentage lists, and back to presets.
 */
package com.britetix.moments.ui.moments.equalizer.presets

interface EqualizerPresetRepository {
    fun gainPercentagesFor(preset: EqualizerPreset): List<Int>
    fun lookupPresetFrom(gainPercentages: List<Int>): EqualizerPreset?
}
