/*
 * Republishes each moment id reported by the MomentDetector, listening only while it has active
 * observers. Ids reported while it is inactive are not received, and the last value is kept for
 * new observers.
 */
package com.britetix.moments.smartsound.livedata

import androidx.lifecycle.MutableLiveData
import com.britetix.moments.smartsound.momentdetector.MomentDetector

class DetectedMomentIdLiveData(private val momentDetector: MomentDetector) : MutableLiveData<String>() {

    private fun onMomentDetected(momentId: String) {
        value = momentId
    }

    override fun onActive() {
        momentDetector.addOnMomentDetectedListener(::onMomentDetected)
    }

    override fun onInactive() {
        momentDetector.removeOnMomentDetectedListener(::onMomentDetected)
    }
}
