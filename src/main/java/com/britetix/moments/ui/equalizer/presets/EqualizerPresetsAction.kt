/*
 * Lists the preset actions the screen can offer; only DeleteAvailable carries data, namely the
 * custom preset that would be deleted.
 */
package com.britetix.moments.ui.equalizer.presets

import com.britetix.moments.equalizerpresets.model.CustomPreset

sealed class EqualizerPresetsAction {
    class DeleteAvailable(val selectedPreset: CustomPreset) : EqualizerPresetsAction()
    object SaveAvailable : EqualizerPresetsAction()
    object PresetCapacityFull : EqualizerPresetsAction()
    object NoActionAvailable : EqualizerPresetsAction()
}
