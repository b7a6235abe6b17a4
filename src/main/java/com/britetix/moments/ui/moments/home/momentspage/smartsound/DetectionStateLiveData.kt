/*
 * Forwards the detector's state to observers, listening for changes only while observed.
 */
package com.britetix.moments.ui.moments.home.momentspage.smartsound

import androidx.lifecycle.MediatorLiveData
import com.britetix.moments.smartsound.momentdetector.MomentDetector

class DetectionStateLiveData(private val momentDetector: MomentDetector) :
    MediatorLiveData<MomentDetector.State>() {

    init {
        // Seeded from the detector's current state so observers get a value before the first
        // change arrives.
        value = momentDetector.state
    }

    override fun onActive() {
        super.onActive()
        momentDetector.addStateListener(::onMomentDetectorStateChanged)
    }
    override fun onInactive() {
        super.onInactive()
        momentDetector.removeStateListener(::onMomentDetectorStateChanged)
    }

    /**
     * Every reported state is forwarded as is.
     */
    private fun onMomentDetectorStateChanged(state: MomentDetector.State) {
        value = state
    }
}
