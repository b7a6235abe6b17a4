/*
 * Callbacks that observe a detector's start, stop, incoming audio and scene-change results, plus a
 * read-only list of the latest debug entries and a shared size constant of 10.
 */
package com.britetix.moments.smartsound.scenedetector

import com.britetix.moments.smartsound.momentdetector.SceneDetectionDebugData
import unnamed.SceneState

interface SceneDetectorDebugRecorder {
    val latestDebugData: List<SceneDetectionDebugData>
    fun onDetectionStarted()
    fun onDetectionStopped()
    fun onAudioDataAvailable(audioData: ByteArray)
    fun onDetectionResult(result: SceneState.SceneChanged)

    companion object {
        const val LOG_BUFFER_SIZE = 10
    }
}
