/*
 * Publishes the preset that matches the headset's current gain percentages, and recomputes it
 * whenever the equalizer or the preset set changes. The last gains are cached so that a change to
 * the preset set can rerun the lookup against them.
 */
package com.britetix.moments.ui.equalizer.presets

import androidx.lifecycle.MediatorLiveData
import com.britetix.moments.equalizerpresets.EqualizerPresetRepository
import com.britetix.moments.equalizerpresets.model.EqualizerPreset
import com.britetix.moments.jabralib.headset.features.MusicEqualizer
import com.britetix.moments.jabralib.livedata.features.MusicEqualizerLiveData

class SelectedEqualizerPresetLiveData(
    musicEqualizerLiveData: MusicEqualizerLiveData,
    equalizerPresetsLiveData: EqualizerPresetsLiveData,
    private val equalizerPresetRepository: EqualizerPresetRepository
) : MediatorLiveData<EqualizerPreset>() {

    init {
        addSource(musicEqualizerLiveData) { equalizer -> onEqualizerChanged(equalizer) }
        addSource(equalizerPresetsLiveData) { presets -> onPresetsChanged(presets) }
    }

    /**
     * The preset set itself is unused, and nothing is published until an equalizer value has
     * arrived.
     */
    private fun onPresetsChanged(presets: Set<EqualizerPreset>) {
        gainPercentages?.let {
            value = equalizerPresetRepository.lookupPresetFrom(it)
        }
    }

    private var gainPercentages: List<Int>? = null

    /**
     * Caches the gains before the lookup so that later preset changes reuse them.
     */
    private fun onEqualizerChanged(musicEqualizer: MusicEqualizer) {
        gainPercentages = musicEqualizer.gainPercentages
        gainPercentages?.let {
            value = equalizerPresetRepository.lookupPresetFrom(it)
        }
    }
}
