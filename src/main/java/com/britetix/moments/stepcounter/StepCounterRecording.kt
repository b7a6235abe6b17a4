/*
 * Holds one finished recording span and derives its duration and cadence in steps per minute.
 */
package com.britetix.moments.stepcounter

data class StepCounterRecording(
    val startTime: Long,
    val endTime: Long,
    val stepCount: Int
) {
    fun getDuration(): Long = endTime - startTime
    /**
     * Divides by whole elapsed minutes, with a minimum of 1: 150 steps over 90000 ms gives 150/1 =
     * 150, and 30000 ms gives the same result.
     */
    fun getCadence(): Int = stepCount / ((endTime - startTime) / 60000).coerceAtLeast(1L).toInt()
}
