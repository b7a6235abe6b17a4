/*
 * Snapshot of moment detection for debug output, with the change time already formatted as text.
 */
package com.britetix.moments.smartsound.momentdetector

import com.britetix.moments.smartsound.MomentBuffer

data class MomentDetectorDebugData(
    val selectedMomentId: String,
    val timeOfMomentChange: String,
    val sceneDetectionDebugData: List<SceneDetectionDebugData>,
    val momentBuffer: List<MomentBuffer.MomentIdWithConfidence>,
    val sceneFilterDebugInfo: String,
)
