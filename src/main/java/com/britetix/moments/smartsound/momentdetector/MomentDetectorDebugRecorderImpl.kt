/*
 * Collects moment detection state from two sources and builds a MomentDetectorDebugData from it on
 * demand. The selected moment and the time it changed come from observing
 * MomentSelectedStateLiveData, which delivers only while the lifecycle owner is active. The moment
 * buffer and scene filter text come from onDetectionResult, which stores them on a background
 * coroutine. Reading latestMomentDetectorDebugData returns null until both sources have delivered
 * at least once.
 */
package com.britetix.moments.smartsound.momentdetector

import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.moments.livedata.MomentSelectedState
import com.britetix.moments.moments.livedata.MomentSelectedStateLiveData
import com.britetix.moments.moments.models.Moment
import com.britetix.moments.smartsound.MomentBuffer
import com.britetix.moments.smartsound.scenedetector.SceneDetectorDebugRecorder
import com.britetix.moments.ui.util.log
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MomentDetectorDebugRecorderImpl(
    lifecycleOwner: LifecycleOwner,
    val sceneDetectorDebugRecorder: SceneDetectorDebugRecorder,
    momentSelectedStateLiveData: MomentSelectedStateLiveData
) : MomentDetectorDebugRecorder {
    private var selectedMoment: Moment? = null
    private var timeOfMomentChange: LocalDateTime? = null
    private var momentIdsAndConfidences: List<MomentBuffer.MomentIdWithConfidence>? = null
    private var sceneFilterDebugInfo: String? = null

    companion object {
        /**
         * A null state still records the current time but clears selectedMoment, so the getter
         * returns null until a moment is selected again.
         */
        private fun updateSelectedMoment(instance: MomentDetectorDebugRecorderImpl, state: MomentSelectedState?) {
            instance.selectedMoment = state?.moment
            instance.timeOfMomentChange = LocalDateTime.now()
        }
    }

    init {
        momentSelectedStateLiveData.observe(lifecycleOwner) {
            updateSelectedMoment(this, it)
        }
    }

    /**
     * Checks each cached field in turn and returns null at the first missing one, logging which
     * field it was; scene data is read live from sceneDetectorDebugRecorder rather than cached
     * here.
     */
    override val latestMomentDetectorDebugData: MomentDetectorDebugData?
        get() {
        log(this, "getLatestMomentDetectorDebugData()")
        val selectedMomentId = selectedMoment?.id
        if (selectedMomentId == null) {
            log(this, "==> No selected moment id found")
            return null
        }
        val timeOfMomentChange = this.timeOfMomentChange
        if (timeOfMomentChange == null) {
            log(this, "==> No time of moment change found")
            return null
        }
        val momentIdsAndConfidences = this.momentIdsAndConfidences
        if (momentIdsAndConfidences == null) {
            log(this, "==> No moment ids and confidences found")
            return null
        }
        val sceneFilterDebugInfo = this.sceneFilterDebugInfo
        if (sceneFilterDebugInfo == null) {
            log(this, "==> No scene filter debug data found")
            return null
        }
        return MomentDetectorDebugData(
            selectedMomentId = selectedMomentId,
            timeOfMomentChange = timeOfMomentChange.format(DateTimeFormatter.ISO_DATE_TIME),
            sceneDetectionDebugData = sceneDetectorDebugRecorder.latestDebugData,
            momentBuffer = momentIdsAndConfidences,
            sceneFilterDebugInfo = sceneFilterDebugInfo
        )
    }

    fun onDetectionResult(momentBuffer: List<MomentBuffer.MomentIdWithConfidence>, sceneFilterDebugInfo: String) {
        log(this, "Moment buffer detection result")
        // Each call builds a fresh scope on Dispatchers.Default, so the fields may be written
        // after this method returns rather than before.
        val coroutineScope = CoroutineScope(Dispatchers.Default)
        coroutineScope.launch {
            // Update moment buffer and scene filter debug info
            momentIdsAndConfidences = momentBuffer
            this@MomentDetectorDebugRecorderImpl.sceneFilterDebugInfo = sceneFilterDebugInfo
            log(this, "Moment buffer: $momentBuffer")
        }
    }
}
