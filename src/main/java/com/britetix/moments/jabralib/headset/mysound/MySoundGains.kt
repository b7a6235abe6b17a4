/*
 * Carries a list of bands, each pairing a frequency with a gain.
 */
package com.britetix.moments.jabralib.headset.mysound

data class MySoundGains(
    val gains: List<Band>,
) {
    data class Band(
        val freq: Int,
        val gain: Float,
    )
}
