package com.britetix.moments.moments.livedata

import androidx.lifecycle.MediatorLiveData
import com.britetix.moments.jabralib.headset.features.Feature
import com.britetix.moments.jabralib.headset.features.MomentFeature
import com.britetix.moments.jabralib.livedata.features.FeaturesLiveData
import com.britetix.moments.moments.models.MomentSaveState

/**
 * Observes changes in moments and features and creates a [MomentSaveState] value
 * representing whether the current state of moments and features can be saved.
 *
 * The purpose of this class is twofold.
 *
 *   * Listen to live data changes, so that listeners of this class will get an update on all changes
 *
 *   * Rely on [MomentSelectedStateLiveData] for information about the current moment.
 *     That class has the responsibility of keeping track of whether the current moment
 *     can be modified or not.
 *
 *   @see MomentSaveState
 *   @see MomentSelectedStateLiveData
 */
class MomentSaveStateLiveData(
    private val featuresLiveData: FeaturesLiveData,
    private val momentSelectedStateLiveData: MomentSelectedStateLiveData
) : MediatorLiveData<MomentSaveState>() {

    init {
        // Starts NotSaveable so observers get a value before both sources have emitted.
        value = MomentSaveState.NotSaveable

        addSource(featuresLiveData, ::onFeaturesChanged)

        addSource(momentSelectedStateLiveData, ::onSelectedStateChanged)
    }

    /**
     * The argument is ignored; updateValue reads both sources' current values.
     */
    private fun onFeaturesChanged(newFeatures: List<Feature>) {
        updateValue()
    }

    private fun onSelectedStateChanged(newSelectedState: MomentSelectedState) {
        updateValue()
    }

    private fun updateValue() {
        // Both sources must hold a value; until then the previous state is kept.
        val features = featuresLiveData.value ?: return
        val momentSelectedState = momentSelectedStateLiveData.value ?: return
        val moment = momentSelectedState.moment

        // Only a Relieved moment can be saved. Relieved always carries a moment, so the null check
        // only enables the smart cast.
        value = if (momentSelectedState is MomentSelectedState.Relieved && moment != null) {
            // Only MomentFeature entries are saved; other features are dropped.
            MomentSaveState.Saveable(moment, features.filterIsInstance<MomentFeature>())
        } else {
            MomentSaveState.NotSaveable
        }
    }
}
