/*
 * Pushes each list of scenes reported by the moment detector into LiveData, and listens only while
 * it has active observers.
 */
package com.britetix.moments.ui.moments.home.momentspage.smartsound

import androidx.lifecycle.MutableLiveData
import com.britetix.moments.smartsound.MomentMapperResult
import com.britetix.moments.smartsound.momentdetector.MomentDetector

class SmartSoundSceneLiveData(
    private val momentDetector: MomentDetector
) : MutableLiveData<List<MomentMapperResult>>() {

    override fun onActive() {
        super.onActive()
        momentDetector.addOnSceneDetectedListener(::onSceneDetected)
    }

    override fun onInactive() {
        super.onInactive()
        // Removal relies on bound references to the same method of this instance comparing equal,
        // which Kotlin function references do.
        momentDetector.removeOnSceneDetectedListener(::onSceneDetected)
    }

    private fun onSceneDetected(detectedScenes: List<MomentMapperResult>) {
        value = detectedScenes
    }
}
