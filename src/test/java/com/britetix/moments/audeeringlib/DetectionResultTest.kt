package com.britetix.moments.audeeringlib

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The scene SmartSound picks from an openSMILE result: energy and loudness fields never count as scenes. */
@RunWith(RobolectricTestRunner::class)
class DetectionResultTest {
    @Test
    fun mostConfidentSceneIgnoresEnergyAndLoudnessFields() {
        val result = DetectionResult(
            "classificationResult", "scene", 1.5f, 0,
            mapOf("LoudnessMean" to 70f, "LogEnergyMean" to 9f, "commute" to 0.7f, "office" to 0.2f),
        )
        assertEquals("commute" to 0.7f, result.mostConfidentScene)
        assertEquals(70f, result.loudnessMean)
    }
}
