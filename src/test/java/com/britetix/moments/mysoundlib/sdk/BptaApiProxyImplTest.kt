package com.britetix.moments.mysoundlib.sdk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BptaApiProxyImplTest {
    /** A listener who hears every tone at or above thresholdDb. */
    private fun runTest(thresholdDb: Float): Pair<BptaApiProxy.HearingTest, List<BptaApiProxy.Tone>> = runBlocking {
        val test = BptaApiProxyImpl().createHearingTest(BptaApiProxy.Gender.FEMALE, BptaApiProxy.Age(30))
        val tones = mutableListOf<BptaApiProxy.Tone>()
        while (!test.isCompleted()) {
            val tone = test.getNextTone()
            tones.add(tone)
            test.update(tone, didHear = tone.db >= thresholdDb)
        }
        test to tones
    }

    @Test
    fun twentyTonesAtOneKilohertzFindTheListenersThreshold() = runBlocking {
        val (test, tones) = runTest(thresholdDb = 35f)
        assertEquals(20, tones.size)
        assertTrue(tones.all { it.freqHz == 1000 && it is SdkTone })
        val threshold = test.getAudiogram().values.first().value
        assertTrue("threshold $threshold", threshold in 30f..40f)
    }
}
