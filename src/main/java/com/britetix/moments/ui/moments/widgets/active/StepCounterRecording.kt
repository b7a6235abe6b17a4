/*
 * Holds one timed step count and derives its duration and per-minute cadence.
 */
package com.britetix.moments.ui.moments.widgets.active

import java.util.concurrent.TimeUnit

data class StepCounterRecording(val startTime: Long, val endTime: Long, val stepCount: Int) {
    /**
     * Whole minutes, at least one: 300 steps in 150000 ms gives 300/2 = 150.
     */
    val cadence
        get() = stepCount / TimeUnit.MILLISECONDS.toMinutes(endTime - startTime).coerceAtLeast(1L).toInt()
    val duration
        get() = endTime - startTime
}
