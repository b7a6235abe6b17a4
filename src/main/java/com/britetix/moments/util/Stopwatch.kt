/*
 * Measures elapsed real time since start and reports it to a listener about once a second on the
 * main thread. After stop, calling start again resumes from the stored elapsed value. reset
 * restarts the count from zero without changing whether ticking continues.
 */
package com.britetix.moments.util

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class Stopwatch {
    var elapsed = 0L
    private var elapsedTimeListener: (Long) -> Unit = { /* by default ignore */ }
    fun setElapsedTimeListener(elapsedTimeListener: (Long) -> Unit) {
        this.elapsedTimeListener = elapsedTimeListener
    }

    private var lastTick = 0L
    private var startedAt = 0L

    private val handler = Handler(Looper.getMainLooper())
    private var _started = false
    val started get() = _started
    /**
     * Each run reschedules itself through tick, forming a one-second loop that only stopTicking
     * breaks.
     */
    private val tickRunnable: Runnable =
        Runnable {
            // This is time since start, not time since the previous tick.
            elapsed = SystemClock.elapsedRealtime() - startedAt
            lastTick = SystemClock.elapsedRealtime()
            elapsedTimeListener(elapsed)
            tick()
        }

    /**
     * Does not stop ticking; if the stopwatch is running, the next tick reports time counted from
     * now.
     */
    fun reset() {
        startedAt = SystemClock.elapsedRealtime()
        elapsed = 0L
    }

    fun resetAndStop() {
        stop()
        reset()
    }

    fun start() {
        _started = true
        // On resume, startedAt is backdated by elapsed. For example, with 5000 ms elapsed, the
        // next tick about a second later reports roughly 6000 ms.
        startedAt =
            if (startedAt == 0L && elapsed == 0L) SystemClock.elapsedRealtime() else SystemClock.elapsedRealtime() - elapsed
        lastTick = startedAt
        tick()
    }

    fun stop() {
        _started = false
        stopTicking()
    }

    private fun tick() {
        handler.postDelayed(this.tickRunnable, 1000L)
    }

    private fun stopTicking() {
        // A null token removes every pending post of tickRunnable.
        handler.removeCallbacks(tickRunnable, null)
    }
}
