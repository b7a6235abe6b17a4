/*
 * Supplies one integer SCO delay; implementations choose the value, for example per phone model.
 */
package com.britetix.moments.alexalib.audio.recording

interface ScoDelayProvider {
    fun getScoDelay(): Int
}
