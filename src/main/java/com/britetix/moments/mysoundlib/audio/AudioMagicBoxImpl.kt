/*
 * Turns a left and a right audiogram into per-band EQ gains plus a compensation gain by running
 * the MySoundEq calculation on the given dispatcher, which is IO by default. Each audiogram's
 * values become a float array, the calculation is computed, and its bands are copied into
 * PersonalizedAudioSpec.Gain entries.
 */
package com.britetix.moments.mysoundlib.audio

import com.britetix.moments.mysoundlib.sdk.BptaApiProxy
import com.britetix.sdk.audiomagicbox.MySoundEq
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementation of [AudioMagicBox] that wraps the lower-level AudioMagicBox API.
 */
class AudioMagicBoxImpl(
    /**
     * Context to be used for suspend de-thread
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : AudioMagicBox {

    override suspend fun computePersonalizedAudioSpec(
        pid: Int,
        audiograms: Array<BptaApiProxy.Audiogram>
    ): PersonalizedAudioSpec {
        return withContext(dispatcher) {
            // Index 0 is the left ear and index 1 the right. Fewer than two entries throw
            // ArrayIndexOutOfBoundsException, and any extra entries are ignored.
            val leftMediaAudiogram = audiograms[0]
            val rightMediaAudiogram = audiograms[1]
            val leftMediaAudiogramAsFloat = leftMediaAudiogram
                .values
                .map { it.value }
                .toFloatArray()
            val rightMediaAudiogramAsFloat = rightMediaAudiogram
                .values
                .map { it.value }
                .toFloatArray()
            // The SDK takes the right audiogram before the left one
            val calculation = MySoundEq(
                pid,
                rightMediaAudiogramAsFloat,
                leftMediaAudiogramAsFloat
            )
            calculation.compute()
            // Each band's frequency is converted with toInt(), which drops any fractional part.
            val eqGains = calculation.bands.map { eqGain ->
                PersonalizedAudioSpec.Gain(
                    freq = eqGain.frequency.toInt(),
                    gain = eqGain.gain
                )
            }
            PersonalizedAudioSpec(eqGains, calculation.compensationGain)
        }
    }
}
