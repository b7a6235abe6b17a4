/*
 * Watches the headset feature list and republishes it as a SoundModeState. Each emission is
 * searched for the first hear-through and the first noise-cancellation entries, and a new state
 * built from those two is set as this LiveData's value.
 */
package com.britetix.moments.soundmode

import androidx.lifecycle.MediatorLiveData
import com.britetix.moments.jabralib.headset.features.ActiveNoiseCancellation
import com.britetix.moments.jabralib.headset.features.Feature
import com.britetix.moments.jabralib.headset.features.HearThrough
import com.britetix.moments.jabralib.livedata.features.FeaturesLiveData
import com.britetix.moments.ui.util.safeLet

class SoundModeStateLiveData(
    featuresLiveData: FeaturesLiveData,
) : MediatorLiveData<SoundModeState>() {

    init {
        // Null emissions are skipped, so observers keep the last published state.
        addSource(featuresLiveData) { features ->
            features?.let { onFeaturesChanged(it) }
        }
    }

    private fun onFeaturesChanged(features: List<Feature>) {
        // The safe cast turns an absent feature into null rather than throwing.
        val hearThrough = features.firstOrNull { feature -> feature is HearThrough } as? HearThrough
        val anc =
            features.firstOrNull { feature -> feature is ActiveNoiseCancellation } as? ActiveNoiseCancellation
        safeLet(hearThrough, anc) { ht, a ->
            updateSoundModeState(ht, a)
        }
    }

    private fun updateSoundModeState(
        hearThrough: HearThrough,
        anc: ActiveNoiseCancellation
    ) {
        val soundModes = SoundModeState(
            anc,
            hearThrough
        )
        // Assigning value notifies active observers; MediatorLiveData runs source callbacks on the
        // main thread, where value may be set.
        value = soundModes
    }
}
