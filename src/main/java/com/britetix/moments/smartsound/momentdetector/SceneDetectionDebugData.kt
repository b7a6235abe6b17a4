/*
 * One scene detection for debug output, with classification scores by name and the audio buffer's
 * file path.
 */
package com.britetix.moments.smartsound.momentdetector

import unnamed.SceneState

data class SceneDetectionDebugData(
    val timeOfFirstAudioSample: String,
    val selectedSceneName: String,
    val classifications: Map<String, Float>,
    val classifierDetectionData: SceneState.SceneChanged,
    val audioBufferFilePath: String,
)
