/*
 * Mirrors the MomentDetector's state, seeded from its current state at construction and updated
 * through a state listener held only while observers are active.
 */
package com.britetix.moments.smartsound.livedata

import androidx.lifecycle.MediatorLiveData
import com.britetix.moments.smartsound.momentdetector.MomentDetector

class DetectionStateLiveData internal constructor(private val momentDetector: MomentDetector) : MediatorLiveData<MomentDetector.State>() {

    internal fun onMomentDetectorStateChanged(state: MomentDetector.State) {
        value = state
    }

    override fun onActive() {
        super.onActive()
        momentDetector.addStateListener(::onMomentDetectorStateChanged)
    }

    override fun onInactive() {
        super.onInactive()
        momentDetector.removeStateListener(::onMomentDetectorStateChanged)
    }

    init {
        // Calling setValue here means construction has to happen on the main thread.
        value = momentDetector.state
    }
}
