package com.britetix.moments.jabralib.headset.mysound

/**
 * Passed to ToneGenerator.play to learn when that tone finished.
 */
interface ToneStoppedListener {
    /**
     * Triggered to notify that playing a tone has finished.
     **/
    fun onToneStopped()
}
