/*
 * Turns per-band gain percentages into gain values by scaling each band's maximum gain.
 */
package com.britetix.moments.gaialib.vendor.jabracore.data

/**
 * Max gains per band.
 */
class MaxGains(val startBand: Int, val endBand: Int, val maxGains: List<Int>) {

    fun getGainsFromPercentages(gainPercentages: List<Int>): List<Double>? {
        // Lists of different sizes return null.
        if (gainPercentages.size != maxGains.size) {
            return null
        }
        // Each result is the max gain times the percentage over 100, so a max of 12 at 50 gives
        // 6.0.
        return gainPercentages.mapIndexed() { index, percentage ->
            maxGains[index].toDouble() * (percentage.toDouble() / 100)
        }
    }
}
