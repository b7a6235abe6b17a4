/*
 * Contract for a detector that is started and stopped by suspend calls, fed raw audio bytes, and
 * reports SceneState results to a settable listener.
 */
package com.britetix.moments.smartsound.scenedetector

import unnamed.SceneState

interface SceneDetector {
    sealed class State {
        object Idle : State()
        object Running : State()
        object Stopped : State()
    }

    fun setDetectionResultListener(listener: (SceneState) -> Unit)

    val state: State

    suspend fun startDetection()

    suspend fun stopDetection()

    fun onRecordedAudioAvailable(audioData: ByteArray)
}
