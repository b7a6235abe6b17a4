/*
 * Down-weights commute scene scores while the user seems still or walking, and leaves them
 * unchanged in a vehicle or when the activity is unknown. startFiltering registers
 * onActivityDetected with the detector, which stores the latest activity in lastDetectedActivity.
 * filterScenes reads that value on each call to choose a branch. A scene counts as a commute scene
 * when its name appears in the COMMUTE mapping's classification list.
 */
package com.britetix.moments.smartsound.scenefilters

import androidx.annotation.VisibleForTesting
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.smartsound.activitydetection.ActivityDetector
import com.britetix.moments.smartsound.activitydetection.ActivityDetector.Activity.IN_VEHICLE
import com.britetix.moments.smartsound.activitydetection.ActivityDetector.Activity.STILL
import com.britetix.moments.smartsound.activitydetection.ActivityDetector.Activity.UNKNOWN
import com.britetix.moments.smartsound.activitydetection.ActivityDetector.Activity.WALKING
import com.britetix.moments.smartsound.scenetomoment.SceneToMomentMapping
import com.britetix.moments.smartsound.scenetomoment.SceneToMomentMappingRepository
import com.britetix.moments.ui.util.log

class ActivitySceneFilter(
    private val activityDetector: ActivityDetector,
    private val sceneToMomentMappingRepository: SceneToMomentMappingRepository,
) : SceneFilter {
    /**
     * Null until the detector reports its first activity, so scenes pass through unchanged before
     * then.
     */
    private var lastDetectedActivity: ActivityDetector.Activity? = null

    // Scales down the values of scenes that map to the commute moment.
    private suspend fun filterScenesInternal(scenes: Map<String, Float>): Map<String, Float> =
        mutableMapOf<String, Float>().apply {
            // Every input key is copied to the result, so only the values can change.
            for (scene in scenes) {
                if (scene.mapsToCommuteMoment()) {
                    // For example, a commute scene scored 0.8 becomes 0.8 * 0.25 = 0.2.
                    val delta = scene.value * NON_COMMUTE_ACTIVITY_FACTOR
                    put(scene.key, delta)
                    log("${scene.key}: ${scene.value * 100F}% -> ${delta * 100F}%")
                } else {
                    put(scene.key, scene.value)
                }
            }
        }

    /**
     * Fetches the mapping from the repository again for each entry it checks. Returns false when
     * there is no COMMUTE mapping or its classification is null or empty.
     */
    private suspend fun Map.Entry<String, Float>.mapsToCommuteMoment(): Boolean =
        sceneToMomentMappingRepository.getSceneToMomentMapping()
            .find { it.moment == SceneToMomentMapping.Moment.COMMUTE }
            ?.torleliaClassification
            ?.let { it.isNotEmpty() && it.any { torleliaScene -> torleliaScene.scene.torleliaSceneName == key } }
            ?: false

    override suspend fun filterScenes(scenes: Map<String, Float>): Map<String, Float> {
        // The toggle is read on every call, so turning it off stops the down-weighting at once,
        // even while the detector keeps running.
        if (!FeatureToggles.SmartSound.isActivityRecognitionEnabled()) return scenes

        return when (lastDetectedActivity) {
            STILL, WALKING -> {
                log("Applying filter, last detected activity: $lastDetectedActivity")
                filterScenesInternal(scenes)
            }
            IN_VEHICLE -> {
                log("Not applying filter, last detected activity: $lastDetectedActivity")
                scenes
            }
            // Because this when is an expression, it must cover every Activity value, so a new
            // constant needs a branch here.
            null, UNKNOWN -> scenes
        }
    }

    override fun getLastFilterDebugInfo(): String =
        lastDetectedActivity.toString()

    override suspend fun startFiltering() {
        activityDetector.addTrackingListener(::onActivityDetected)
        activityDetector.startTracking()
    }

    override suspend fun stopFiltering() {
        activityDetector.stopTracking()
        activityDetector.removeTrackingListener(::onActivityDetected)
    }

    @VisibleForTesting
    internal fun onActivityDetected(activityDetected: ActivityDetector.Activity) {
        log("Detected activity: $activityDetected")
        lastDetectedActivity = activityDetected
    }

    fun close() {
        // Only detaches the listener; unlike stopFiltering, it does not call stopTracking.
        activityDetector.removeTrackingListener(::onActivityDetected)
    }

    companion object {
        private const val NON_COMMUTE_ACTIVITY_FACTOR = 0.25F
    }
}
