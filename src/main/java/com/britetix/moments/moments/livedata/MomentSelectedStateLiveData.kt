/*
 * Combines the stored selected moment id, the stored moments and the live headset features into
 * one selection state. Each source callback caches its latest value in a field and then recomputes
 * through getUpdatedState, so the result depends on all three caches and on the value emitted
 * before. The selected moment is deep-copied, updated with the live moment features, and compared
 * feature by feature with the stored moment to choose Selected or Relieved.
 */
package com.britetix.moments.moments.livedata

import android.os.Parcel
import androidx.lifecycle.MediatorLiveData
import com.britetix.moments.jabralib.headset.features.Feature
import com.britetix.moments.jabralib.headset.features.MomentFeature
import com.britetix.moments.jabralib.livedata.features.FeaturesLiveData
import com.britetix.moments.moments.models.Moment
import com.britetix.moments.ui.util.use

/**
 * Observes the currently selected moment and whether it needs to be refreshed,
 * and emits the current [MomentSelectedState] which others can listen to.
 *
 * @see MomentSelectedState
 */
class MomentSelectedStateLiveData(
    storedMomentsLiveData: StoredMomentsLiveData,
    featuresLiveData: FeaturesLiveData,
    storedSelectedMomentIdLiveData: StoredSelectedMomentIdLiveData
) : MediatorLiveData<MomentSelectedState>() {

    /**
     *  All valid state change events of this class.
     */
    private enum class Event {
        SelectedMomentIdChanged,
        MomentsChanged,
        FeaturesChanged
    }

    /**
     * Latest value from each source, null until that source emits; a null moments or features
     * cache makes the state Unselected.
     */
    private var storedMoments: List<Moment>? = null
    private var storedSelectedMomentId: String? = null
    private var features: List<Feature>? = null

    init {
        value = MomentSelectedState.Unselected

        addSource(storedSelectedMomentIdLiveData, ::onSelectedMomentIdChanged)

        addSource(storedMomentsLiveData, ::onMomentsChanged)

        addSource(featuresLiveData, ::onFeaturesChanged)
    }

    private fun onSelectedMomentIdChanged(newSelectedMomentId: String?) {
        this.storedSelectedMomentId = newSelectedMomentId
        value = getUpdatedState(Event.SelectedMomentIdChanged)
    }

    private fun onMomentsChanged(newStoredMoments: List<Moment>?) {
        this.storedMoments = newStoredMoments
        value = getUpdatedState(Event.MomentsChanged)
    }

    private fun onFeaturesChanged(newFeatures: List<Feature>?) {
        this.features = newFeatures
        value = getUpdatedState(Event.FeaturesChanged)
    }

    private fun getUpdatedState(event: Event): MomentSelectedState? {
        // An id change that matches the moment already shown as Selected keeps the current state;
        // value is still reassigned, so observers are notified again.
        if (event == Event.SelectedMomentIdChanged && storedMomentIsSelected()) {
            return value
        }

        // Once Relieved, feature changes alone never return the state to Selected; only a moments
        // or id change recomputes it.
        if (event == Event.FeaturesChanged && value is MomentSelectedState.Relieved) {
            return value
        }

        val selectedMoment = (
            storedMoments?.firstOrNull { moment -> moment.id == storedSelectedMomentId }
                ?: return MomentSelectedState.Unselected
            )
        val liveFeatures = features?.filterIsInstance<MomentFeature>() ?: return MomentSelectedState.Unselected

        // Deep copy through a Parcel so the stored moment itself is not modified
        val selectedMomentWithLatestRelevantFeatures = Parcel.obtain().use { parcel ->
            parcel.writeParcelable(selectedMoment, 0)
            // Rewinds the parcel so that the read starts at the moment just written.
            parcel.setDataPosition(0)
            parcel.readParcelable<Moment>(selectedMoment.javaClass.classLoader)
        }?.updateWithValidContentsOf(liveFeatures)
        // The moment counts as edited if the stored feature of the same class as any updated
        // feature reports edits; an updated feature with no stored counterpart counts as unedited.
        val hasContentBeenEdited = selectedMomentWithLatestRelevantFeatures?.features?.any { updatedFeature ->
            selectedMoment.features
                .firstOrNull { storedFeature -> storedFeature.javaClass == updatedFeature.javaClass }
                ?.hasContentsBeenEditedIn(updatedFeature) ?: false
        } ?: false

        return if (hasContentBeenEdited) {
            MomentSelectedState.Relieved(selectedMoment)
        } else {
            MomentSelectedState.Selected(selectedMoment)
        }
    }

    /**
     * A Relieved or Unselected value yields a null id, so with a null stored id this is true.
     */
    private fun storedMomentIsSelected() = (value as? MomentSelectedState.Selected)?.moment?.id == this.storedSelectedMomentId
}
