/*
 * Deletes the given equalizer preset by handing it straight to the repository, so callers can
 * invoke the use case like a function.
 */
package com.britetix.moments.ui.equalizer.presets

import com.britetix.moments.equalizerpresets.EqualizerPresetRepository
import com.britetix.moments.equalizerpresets.model.EqualizerPreset

class DeleteEqualizerPresetUseCase(private val equalizerPresetRepository: EqualizerPresetRepository) {
    operator fun invoke(preset: EqualizerPreset) {
        equalizerPresetRepository.deletePreset(preset)
    }
}
