/*
 * Emits the moment chosen in the engine only when its id matches the id the detector last
 * reported, and only while the detector's cached state is Detecting or Detected. Three listeners
 * each store their latest input: the selection, the detected id and the detector state. A
 * selection change and a detection event both run the same match check, so either one can arrive
 * first. The listeners are attached only while the data has active observers.
 */
package com.britetix.moments.ui.moments.home.momentspage.smartsound

import androidx.lifecycle.MediatorLiveData
import com.britetix.moments.smartsound.momentdetector.MomentDetector
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.test.models.Moment

class DetectedMomentLiveData(
    private val momentDetector: MomentDetector,
    private val momentsEngine: MomentsEngine
) : MediatorLiveData<Moment?>() {

    private var currentDetectorState: MomentDetector.State? = null
    private var currentDetectedMomentId: String? = null
    private var currentMoment: Moment? = null

    override fun onActive() {
        super.onActive()
        momentsEngine.subscribeToMomentSelectionChanged(::onMomentChanged, true)
        momentDetector.addStateListener(::onMomentDetectorStateChanged)
        momentDetector.addOnMomentDetectedListener(::onMomentDetected)
    }

    override fun onInactive() {
        super.onInactive()
        momentDetector.removeOnMomentDetectedListener(::onMomentDetected)
        momentDetector.removeStateListener(::onMomentDetectorStateChanged)
        momentsEngine.unsubscribeFromMomentSelectionChanged(::onMomentChanged)
    }

    /**
     * Example: the detector has reported "a" while in Detecting; when the selection becomes a
     * moment with id "a", it is emitted. A moment with id "b" leaves the value unchanged.
     */
    private fun onMomentChanged(moment: Moment) {
        currentMoment = moment
        if (
            currentDetectedMomentId != null &&
            (
                currentDetectorState == MomentDetector.State.Detecting ||
                    currentDetectorState is MomentDetector.State.Detected
                ) &&
            currentDetectedMomentId == moment.id
        ) {
            value = moment
        }
    }

    /**
     * This is the mirror of onMomentChanged: the detected id is checked against the selection
     * stored earlier.
     */
    private fun onMomentDetected(detectedMomentId: String) {
        currentDetectedMomentId = detectedMomentId
        if (
            currentMoment != null &&
            (
                currentDetectorState == MomentDetector.State.Detecting ||
                    currentDetectorState is MomentDetector.State.Detected
                ) &&
            currentMoment?.id == detectedMomentId
        ) {
            value = currentMoment
        }
    }

    /**
     * Only stores the state. A state change alone never emits a value and never clears an emitted
     * moment.
     */
    private fun onMomentDetectorStateChanged(state: MomentDetector.State) {
        currentDetectorState = state
    }
}
