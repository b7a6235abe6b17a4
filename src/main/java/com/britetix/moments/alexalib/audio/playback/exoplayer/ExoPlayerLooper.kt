package com.britetix.moments.alexalib.audio.playback.exoplayer

import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.ExoPlayer
import java.util.Date

/**
 * Helper class to handle looping on exoplayer managed playback
 * There is 2 modes to run in:
 *    - Looping count specified: will loop "loopCount" times (a value of 0 selects the time-based mode)
 *    - Looping until: will loop until 1 hour from start has passed
 */
class ExoPlayerLooper(
    private val player: ExoPlayer,
    private val loopCount: Int,
    private val delayBetweenLoops: Long
) {

    /**
     * Starts at 1 because the first play counts. With loopCount 3, restarts happen at counts 1 and
     * 2, giving 3 plays in total.
     */
    private var currentNumberOfLoops = 1

    private val startTime: Date = Date()

    private val handler = Handler(Looper.getMainLooper())

    /**
     * A single Runnable instance, so pause can remove it.
     */
    private val looper = Runnable {
        restartPlayback()
    }

    private fun restartPlayback() {
        player.seekTo(0)
        player.setPlayWhenReady(true)
        currentNumberOfLoops++
    }

    private fun isOneHourAfterStart(): Boolean {
        // Over 3,600,000 ms since construction, not since the first play.
        return Date().time - startTime.time > DEFAULT_LOOP_TIME
    }

    fun loop() {
        // Schedules one restart only and doesn't check shouldKeepLooping; callers check first, as
        // resume does.
        handler.postDelayed(looper, delayBetweenLoops)
    }

    fun pause() {
        // The counter and start time are kept, so time-based mode keeps counting through a pause.
        handler.removeCallbacks(looper)
    }

    fun resume() {
        if (shouldKeepLooping()) {
            loop()
        }
    }

    fun shouldKeepLooping(): Boolean {
        // A negative loopCount never loops, since the count starts at 1.
        return if (loopCount != 0) {
            // loop a fixed number of times
            currentNumberOfLoops < loopCount
        } else {
            // loop through 1 hour
            !isOneHourAfterStart()
        }
    }

    companion object {
        private const val DEFAULT_LOOP_TIME = 3600000
    }
}
