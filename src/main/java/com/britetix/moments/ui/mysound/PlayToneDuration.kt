/*
 * Computes a random pause before a tone and how long the tone then plays, reduced by any delay
 * that has already elapsed.
 */
package com.britetix.moments.ui.mysound

import kotlin.math.max

class PlayToneDuration(val pause: Long, val play: Long) {
    companion object {
        private const val FULL_DURATION = 4000L
        private const val MIN_PLAY_DURATION = 3000L
        private val PAUSE_DURATION_RANGE = 500L..1000L
        fun calculatePlayToneDuration(subtractDelay: Long = 0L): PlayToneDuration {
            // One random pause is used for both the pause and the remaining play time
            val randomPause = PAUSE_DURATION_RANGE.random()
            // A negative subtractDelay is treated as zero, so it can never lengthen the pause.
            val pause = randomPause - max(subtractDelay, 0L)

            // When the delay exceeds the random pause, the tone plays at once for the minimum
            // time. For example, a random 700 with a delay of 900 gives (0, 3000).
            return if (pause < 0L) {
                PlayToneDuration(0L, MIN_PLAY_DURATION)
            } else {
                // Play time is computed from the unreduced pause. For example, a random 600 with a
                // delay of 200 gives a pause of 400 and play of 3400.
                val play = FULL_DURATION - randomPause
                PlayToneDuration(pause, max(play, MIN_PLAY_DURATION))
            }
        }
    }
}
