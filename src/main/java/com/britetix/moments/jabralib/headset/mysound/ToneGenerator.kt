/*
 * Declares playing a tone at a frequency, duration, side and level, with a listener called when it
 * stops, plus stopping it.
 */
package com.britetix.moments.jabralib.headset.mysound

import com.britetix.moments.jabralib.util.Result

interface ToneGenerator {

    enum class Side {
        LEFT,
        RIGHT,
        LEFT_AND_RIGHT
    }

    suspend fun play(
        freqHz: Int,
        durationMillis: Long,
        side: Side,
        dbLevel: Float,
        toneStoppedListener: ToneStoppedListener
    ): Result<Unit>

    suspend fun stop(): Result<Unit>
}
