/*
 * Holds one personal sound equalizer state in a MySoundData object. The constructor picks a
 * calibration table by product id and initialises the data from both audiograms, compute() runs
 * the apply step, and bands and compensationGain read the results back from that same data.
 */
package com.britetix.sdk.audiomagicbox

import kotlin.math.min

open class MySoundEq(
    pid: Int,
    leftAudiogram: FloatArray,
    rightAudiogram: FloatArray
) {
    private val mySoundData = MySoundData()
    protected val calib: FloatArray

    val bands: List<MySoundEqBand>
        get() {
            val freqs = mySoundData.optFreqs
            val gains = mySoundData.optGains
            // Frequencies and gains are paired up to the shorter array, so 10 frequencies and 8
            // gains give 8 bands.
            val length = min(freqs.size, gains.size)
            return List(length) { i -> MySoundEqBand(freqs[i], gains[i]) }
        }

    val compensationGain get() = mySoundData.compensationGain

    init {
        calib = when {
            // Any pid that is not pidEmma, including unknown ones, uses the Titan calibration.
            pid == pidEmma -> AudioMagicBox.calibEmma
            pid == pidTitan -> AudioMagicBox.calibTitan
            else -> AudioMagicBox.calibTitan
        }
        AudioMagicBox.mysoundInit(mySoundData, calib, leftAudiogram, rightAudiogram)
    }

    open fun compute() {
        AudioMagicBox.mysoundApply(mySoundData)
    }

    companion object {
        protected var pidEmma = 9381
            private set
        protected var pidTitan = 9383
            private set
    }
}
