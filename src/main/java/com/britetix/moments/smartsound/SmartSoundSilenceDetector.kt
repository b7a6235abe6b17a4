/*
 * Decides whether a detection's loudness counts as silence, using two thresholds and the previous
 * verdict. It also supplies a fixed set of silence results that put full confidence on IN_PRIVATE
 * and none on COMMUTE or IN_PUBLIC.
 */
package com.britetix.moments.smartsound

import com.britetix.moments.smartsound.scenetomoment.MomentMapperResult
import com.britetix.moments.smartsound.scenetomoment.SceneToMomentMapping

private const val START_SILENCE_THRESHOLD_DB = 0.025f
private const val STOP_SILENCE_THRESHOLD_DB = 0.05f
private const val SILENCE = "Silence"

class SmartSoundSilenceDetector {

    private var previousDetectionWasSilence = false

    fun getSilenceResults(loudnessMean: Float) = listOf(
        MomentMapperResult(
            moment = SceneToMomentMapping.Moment.IN_PRIVATE,
            torleliaResult = SILENCE,
            confidence = 1f,
            loudnessMean = loudnessMean,
            label = SILENCE
        ),
        MomentMapperResult(
            moment = SceneToMomentMapping.Moment.COMMUTE,
            torleliaResult = SILENCE,
            confidence = 0f,
            loudnessMean = loudnessMean,
            label = SILENCE
        ),
        MomentMapperResult(
            moment = SceneToMomentMapping.Moment.IN_PUBLIC,
            torleliaResult = SILENCE,
            confidence = 0f,
            loudnessMean = loudnessMean,
            label = SILENCE
        )
    )

    /**
     * Example: from non-silence, 0.03 is not quiet, since it is not below 0.025. Once silent, 0.03
     * stays quiet, and silence ends only at 0.05 or above.
     */
    fun isDetectionAudioTooQuiet(detectionLoudness: Float): Boolean {
        // Hysteresis: a higher threshold applies while already in silence
        val isQuiet =
            (!previousDetectionWasSilence && detectionLoudness < START_SILENCE_THRESHOLD_DB) ||
                (previousDetectionWasSilence && detectionLoudness < STOP_SILENCE_THRESHOLD_DB)
        // The stored verdict picks the threshold for the next call, so calls must come in
        // detection order.
        previousDetectionWasSilence = isQuiet
        return isQuiet
    }
}
