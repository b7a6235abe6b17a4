/*
 * Wraps a preset name, held in a StringHolder, and its gain percentages into a CustomPreset and
 * hands it to the repository to save.
 */
package com.britetix.moments.ui.equalizer.presets

import com.britetix.moments.equalizerpresets.EqualizerPresetRepository
import com.britetix.moments.equalizerpresets.model.CustomPreset
import com.britetix.moments.ui.util.StringHolder

class SaveEqualizerPresetUseCase(private val equalizerPresetRepository: EqualizerPresetRepository) {

    fun invoke(presetName: String, gainPercentages: List<Int>) {
        val preset = CustomPreset(StringHolder(presetName), gainPercentages)
        equalizerPresetRepository.savePreset(preset)
    }
}
