/*
 * Combines the selected moment, the detector's state and the detected moment id into one value:
 * the selected Moment when detection is running or done and the detected id matches it, otherwise
 * null. Each source callback stores its input in a field and then recomputes through updateValue,
 * so the output follows the latest of all three.
 */
package com.britetix.moments.smartsound.livedata

import androidx.lifecycle.MediatorLiveData
import com.britetix.moments.moments.livedata.MomentSelectedState
import com.britetix.moments.moments.livedata.MomentSelectedStateLiveData
import com.britetix.moments.moments.models.Moment
import com.britetix.moments.smartsound.momentdetector.MomentDetector

class DetectedMomentLiveData internal constructor(
    momentSelectedStateLiveData: MomentSelectedStateLiveData,
    detectedMomentIdLiveData: DetectedMomentIdLiveData,
    detectionStateLiveData: DetectionStateLiveData
) :
    MediatorLiveData<Moment?>() {

    private fun applyDetectionState(data: DetectedMomentLiveData, state: MomentDetector.State) {
        data.state = state
        data.updateValue()
    }

    private fun applySelectedMoment(data: DetectedMomentLiveData, state: MomentSelectedState) {
        data.selectedMoment =
            when (state) {
                is MomentSelectedState.Selected -> state.moment
                else -> null
            }
        data.updateValue()
    }

    private fun applyDetectedMomentId(data: DetectedMomentLiveData, detectedMomentId: String) {
        data.detectedMomentId = detectedMomentId
        data.updateValue()
    }

    private var selectedMoment: Moment? = null
    private var detectedMomentId: String? = null
    private var state: MomentDetector.State? = null

    init {
        addSource(momentSelectedStateLiveData) { applySelectedMoment(this, it) }
        addSource(detectionStateLiveData) { applyDetectionState(this, it) }
        addSource(detectedMomentIdLiveData) { applyDetectedMomentId(this, it) }
    }

    private fun updateValue() {
        // Example: state Detecting, detectedMomentId "a" and a selected moment with id "a" give
        // that moment. If the selection changes to id "b" or nothing is selected, the value
        // becomes null. The non-null check stops a null detected id from matching when no moment
        // is selected.
        value =
            if ((state == MomentDetector.State.Detecting || state is MomentDetector.State.Detected) &&
                detectedMomentId != null && detectedMomentId == selectedMoment?.id
            ) {
                selectedMoment
            } else {
                null
            }
    }
}
