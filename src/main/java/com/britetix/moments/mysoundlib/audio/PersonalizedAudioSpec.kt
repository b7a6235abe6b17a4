/*
 * Holds the computed per-frequency EQ gains and the overall compensation gain.
 */
package com.britetix.moments.mysoundlib.audio

data class PersonalizedAudioSpec(
    val eqGains: List<Gain>,
    val compensationGain: Float
) {
    data class Gain(
        val freq: Int,
        val gain: Float
    )
}
