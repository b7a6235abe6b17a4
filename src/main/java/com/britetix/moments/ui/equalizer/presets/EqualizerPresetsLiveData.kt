/*
 * Mirrors the repository's preset set while observed: when it becomes active it loads the current
 * set and subscribes to changes, and when it becomes inactive it unsubscribes.
 */
package com.britetix.moments.ui.equalizer.presets

import com.britetix.moments.equalizerpresets.EqualizerPresetRepository
import com.britetix.moments.equalizerpresets.model.EqualizerPreset
import androidx.lifecycle.MutableLiveData

class EqualizerPresetsLiveData(
    private val equalizerPresetRepository: EqualizerPresetRepository
) : MutableLiveData<Set<EqualizerPreset>>() {

    private fun onPresetsChanged(presets: Set<EqualizerPreset>) {
        value = presets
    }

    override fun onActive() {
        // Setting the value before subscribing gives observers the current set at once, rather
        // than only after the next change.
        value = equalizerPresetRepository.getPresets()
        equalizerPresetRepository.listenToPresetChanges(::onPresetsChanged)
    }

    override fun onInactive() {
        equalizerPresetRepository.stopListeningToPresetChanges(::onPresetsChanged)
    }
}
