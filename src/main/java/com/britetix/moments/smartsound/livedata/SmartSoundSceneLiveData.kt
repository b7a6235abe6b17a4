/*
 * Forwards each list of scene-to-moment results from the MomentDetector to observers. The listener
 * is registered in onActive and removed in onInactive, so lists reported while nothing observes
 * are missed, and the last list received is replayed to new observers.
 */
package com.britetix.moments.smartsound.livedata

import androidx.lifecycle.MutableLiveData
import com.britetix.moments.smartsound.momentdetector.MomentDetector
import com.britetix.moments.smartsound.scenetomoment.MomentMapperResult

internal class SmartSoundSceneLiveData(private val momentDetector: MomentDetector) : MutableLiveData<List<MomentMapperResult>>() {

    internal fun onSceneDetected(detectedScenes: List<MomentMapperResult>) {
        value = detectedScenes
    }

    override fun onActive() {
        super.onActive()
        momentDetector.addOnSceneDetectedListener(::onSceneDetected)
    }

    override fun onInactive() {
        super.onInactive()
        momentDetector.removeOnSceneDetectedListener(::onSceneDetected)
    }
}
