/*
 * Adapts the ModelFitter, ModeSwitching and SpectrumCalculator classes to the hearing-test
 * contract. getNextTone asks the ModelFitter for a tone using the current ModeSwitching prior and
 * width. The app reports each answer through update, which appends it to the trial history and
 * recomputes ModeSwitching. The answer also reaches the ModelFitter, but only for SDK-made tones.
 * isCompleted counts answers, and getAudiogram combines the fitter with the ModeSwitching powers.
 */
package com.britetix.moments.mysoundlib.sdk

import unnamed.HearingLevelRange
import unnamed.ModeSwitching
import unnamed.ModelFitter
import unnamed.SdkToneData
import unnamed.Sex
import unnamed.SpectrumCalculator
import unnamed.Trial

class BptaApiProxyImpl : BptaApiProxy {

    override fun createHearingTest(gender: BptaApiProxy.Gender, age: BptaApiProxy.Age): BptaApiProxy.HearingTest {
        val sex = when (gender) {
            BptaApiProxy.Gender.MALE -> Sex.Male
            BptaApiProxy.Gender.FEMALE -> Sex.Female
            BptaApiProxy.Gender.OTHER -> Sex.Unspecified
        }
        val experiment = ModelFitter(age.yearsOld, sex, 2.5)
        // This one-element range list is reused unchanged on every getNextTone call.
        return BptaSdkHearingTest(experiment, listOf(HearingLevelRange(1000.0, -10.0, 100.0)))
    }

    private class BptaSdkHearingTest(
        private val experiment: ModelFitter,
        private val hearingLevelRange: List<HearingLevelRange>,
    ) : BptaApiProxy.HearingTest {
        val modeSwitching = ModeSwitching()
        /**
         * Holds every answer in order, whatever the tone's origin, so ModeSwitching sees more
         * trials than the ModelFitter when outside tones are mixed in.
         */
        var trials: MutableList<Trial> = mutableListOf()

        override suspend fun getNextTone(): BptaApiProxy.Tone {
            return experiment.computeConfidenceInterval(
                prior = modeSwitching.prior,
                sd = modeSwitching.width,
                range = hearingLevelRange,
            ).toApiTone()
        }

        override suspend fun isCompleted(): Boolean {
            // Counts recorded answers only: true when exactly 20 updates have been made, whether
            // or not the tones came from getNextTone.
            return trials.size == 20
        }

        override suspend fun update(tone: BptaApiProxy.Tone, didHear: Boolean) {
            // The Tone's Int frequency and Float level are widened to Double for SdkToneData, e.g.
            // 1000 Hz becomes 1000.0.
            val trial = Trial(SdkToneData(freqHz = tone.freqHz.toDouble(), db = tone.db.toDouble()), didHear)
            trials.add(trial)
            // Recomputed from the whole history each time, so the next getNextTone already uses
            // the new prior and width.
            modeSwitching.update(trials)

            // Only tones produced by the SDK feed back into the experiment
            if (tone is SdkTone) {
                experiment.update(trial)
            }
        }

        /**
         * Each Double from calculate() is narrowed to Float, one AudiogramPlot per value and in
         * the same order.
         */
        override suspend fun getAudiogram(): BptaApiProxy.Audiogram {
            return BptaApiProxy.Audiogram(
                values = SpectrumCalculator(
                    experiment,
                    modeSwitching.getPowers(),
                ).calculate().map { BptaApiProxy.AudiogramPlot(it.toFloat()) },
            )
        }
    }
}
