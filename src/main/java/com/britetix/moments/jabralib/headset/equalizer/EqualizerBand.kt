package com.britetix.moments.jabralib.headset.equalizer

/*
 * A bar in the graphic equalizer.
 */
data class EqualizerBand(
    /*
     * The center frequency of the filter band.
     */
    var frequency: Long,

    /*
     * The max gain of this band.
     */
    var maxGain: Float,

    /*
     * The gain this band is currently set to.
     */
    var currentGain: Float,
)
