/*
 * Defines the hearing-test contract: a factory builds a test from gender and age, and the test
 * hands out tones, takes heard or not-heard answers and yields an audiogram.
 */
package com.britetix.moments.mysoundlib.sdk

interface BptaApiProxy {
    fun createHearingTest(gender: Gender, age: Age): HearingTest

    data class Audiogram(val values: List<AudiogramPlot>)
    data class AudiogramPlot(val value: Float)

    data class Age(val yearsOld: Int)

    /**
     * Abstract so implementations can attach their own data, as SdkTone does.
     */
    abstract class Tone(val freqHz: Int, val db: Float)

    enum class Gender {
        OTHER, MALE, FEMALE
    }

    interface HearingTest {
        suspend fun getNextTone(): Tone
        suspend fun isCompleted(): Boolean
        suspend fun update(tone: Tone, didHear: Boolean)
        suspend fun getAudiogram(): Audiogram
    }
}
