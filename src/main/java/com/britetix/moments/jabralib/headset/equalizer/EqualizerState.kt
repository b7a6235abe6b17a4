package com.britetix.moments.jabralib.headset.equalizer

data class EqualizerState(
    /**
     * True if the EqualizerState can be fetched at all from the headset.
     */
    val supported: Boolean,

    /**
     * True if the headset supports setting custom equalizer values.
     * Graphics Equalizer feature supports setting arbitrary individual values for each band.
     */
    val customEqualizerSupported: Boolean,

    /**
     * True if the entire data object can be interpreted.
     */
    val available: Boolean,

    /**
     * List of defined bands.
     */
    val bands: List<EqualizerBand>,
) {
    /**
     * Mutates the existing bands in place. updatedGains needs at least bands.size entries or this
     * throws; extra entries are ignored.
     */
    fun updateWithGains(updatedGains: List<Float>) {
        for (i in bands.indices) {
            bands[i].currentGain = updatedGains[i]
        }
    }
}
