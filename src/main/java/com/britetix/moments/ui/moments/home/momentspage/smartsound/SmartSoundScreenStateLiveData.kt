/*
 * Merges detector state and detected moments into a single screen state, starting from
 * Unsupported. Detector states map to Unsupported, Stopped, or, while detecting, Analyzing if the
 * current value holds a moment and Initializing if not. Each non-null detected moment switches the
 * value to MomentDetected.
 */
package com.britetix.moments.ui.moments.home.momentspage.smartsound

import androidx.lifecycle.MediatorLiveData
import com.britetix.moments.smartsound.momentdetector.MomentDetector
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.utils.log

class SmartSoundScreenStateLiveData(
    detectionStateLiveData: DetectionStateLiveData,
    detectedMomentLiveData: DetectedMomentLiveData
) : MediatorLiveData<SmartSoundScreenState>() {

    init {
        value = SmartSoundScreenState.Unsupported
        addSource(detectionStateLiveData) {
            log("MomentDetectorState: $it - (Current Value: $value)")
            value = when (it) {
                MomentDetector.State.Unsupported -> SmartSoundScreenState.Unsupported
                MomentDetector.State.Inactive -> SmartSoundScreenState.Stopped
                // For example, MomentDetected(m) becomes Analyzing(m), and Analyzing(m) stays
                // Analyzing(m). Stopped or Initializing becomes Initializing because there is no
                // moment to carry over.
                MomentDetector.State.Detecting ->
                    ((value as? SmartSoundScreenState.MomentDetected)?.moment ?: (value as? SmartSoundScreenState.Analyzing)?.lastDetectedMoment)?.let {
                        SmartSoundScreenState.Analyzing(it)
                    } ?: SmartSoundScreenState.Initializing
                else -> value
            }
            log("New Value: $value")
        }
        addSource(detectedMomentLiveData) {
            log("Detected Moment changed: ${it?.id} - (Current Value: $value)")
            // A null moment leaves the current state unchanged.
            if (it != null) value = SmartSoundScreenState.MomentDetected(it)
        }
    }
}
