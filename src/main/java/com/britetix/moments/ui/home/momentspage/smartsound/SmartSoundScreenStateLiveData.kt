/*
 * Combines the detector's state and the latest detected moment into a single screen state. The
 * initial value is Unsupported. Each update from either source rewrites the value, based on the
 * incoming data and, while detecting, on the previous value.
 */
package com.britetix.moments.ui.home.momentspage.smartsound

import androidx.lifecycle.MediatorLiveData
import com.britetix.moments.moments.models.Moment
import com.britetix.moments.smartsound.livedata.DetectedMomentLiveData
import com.britetix.moments.smartsound.livedata.DetectionStateLiveData
import com.britetix.moments.smartsound.momentdetector.MomentDetector
import com.britetix.moments.ui.util.log

class SmartSoundScreenStateLiveData(
    detectionStateLiveData: DetectionStateLiveData,
    detectedMomentLiveData: DetectedMomentLiveData
) : MediatorLiveData<SmartSoundScreenState>() {

    init {
        value = SmartSoundScreenState.Unsupported
        addSource(detectionStateLiveData) { updateState(it) }
        addSource(detectedMomentLiveData) { onDetectedMomentChanged(it) }
    }

    private fun updateState(state: MomentDetector.State) {
        log("MomentDetectorState: $state - (Current Value: $value)")
        // Detecting keeps the last moment when one is known. MomentDetected(m) becomes
        // Analyzing(m), and Analyzing(m) stays Analyzing(m). Analyzing(null) or any other value
        // becomes Initializing. Any other detector state reassigns the current value, which
        // notifies observers again.
        value = when (state) {
            MomentDetector.State.Unsupported -> SmartSoundScreenState.Unsupported
            MomentDetector.State.Inactive -> SmartSoundScreenState.Stopped
            MomentDetector.State.Detecting ->
                (
                    value as? SmartSoundScreenState.MomentDetected
                    )?.moment?.let { SmartSoundScreenState.Analyzing(it) }
                    ?: (
                        value as? SmartSoundScreenState.Analyzing
                        )?.lastDetectedMoment?.let { SmartSoundScreenState.Analyzing(it) }
                    ?: SmartSoundScreenState.Initializing
            else -> value
        }
        log("New Value: $value")
    }

    private fun onDetectedMomentChanged(moment: Moment?) {
        // A null moment is ignored, so clearing the detected moment leaves the screen state
        // unchanged.
        moment ?: return
        log("Detected Moment changed: ${moment.id} - (Current Value: $value)")
        // This overrides whatever the detector state produced, even Stopped or Unsupported, until
        // the next detector update.
        value = SmartSoundScreenState.MomentDetected(moment)
    }
}
