/*
 * Derives the available preset action from the current selection. Each time the selected preset
 * emits, the companion function picks an action and sets it as this LiveData's value.
 * MediatorLiveData only listens to its sources while active, so nothing is computed until an
 * observer is attached.
 */
package com.britetix.moments.ui.equalizer.presets

import androidx.lifecycle.MediatorLiveData
import com.britetix.moments.equalizerpresets.EqualizerPresetRepository
import com.britetix.moments.equalizerpresets.model.CustomPreset
import com.britetix.moments.equalizerpresets.model.EqualizerPreset

class EqualizerPresetsActionLiveData(
    selectedEqualizerPresetLiveData: SelectedEqualizerPresetLiveData,
    equalizerPresetRepository: EqualizerPresetRepository
) : MediatorLiveData<EqualizerPresetsAction>() {

    init {
        addSource(selectedEqualizerPresetLiveData) {
            updateAction(this, equalizerPresetRepository, it)
        }
    }

    companion object {
        private fun updateAction(
            equalizerPresetsActionLiveData: EqualizerPresetsActionLiveData,
            equalizerPresetRepository: EqualizerPresetRepository,
            equalizerPreset: EqualizerPreset?
        ) {
            // The order of the branches matters: with no selection and a full repository the
            // result is PresetCapacityFull, not SaveAvailable, and a selected preset that is not
            // custom gives NoActionAvailable. Capacity is only read when the selection emits, so a
            // repository change on its own does not refresh the action.
            val action = when {
                equalizerPreset == null && equalizerPresetRepository.isPresetCapacityFull() ->
                    EqualizerPresetsAction.PresetCapacityFull
                equalizerPreset == null ->
                    EqualizerPresetsAction.SaveAvailable
                equalizerPreset is CustomPreset ->
                    EqualizerPresetsAction.DeleteAvailable(equalizerPreset)
                else -> EqualizerPresetsAction.NoActionAvailable
            }

            equalizerPresetsActionLiveData.value = action
        }
    }
}
