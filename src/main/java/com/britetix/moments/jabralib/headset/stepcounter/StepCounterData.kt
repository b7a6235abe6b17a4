/*
 * One step update: steps added since the previous reading and the current step rate.
 */
package com.britetix.moments.jabralib.headset.stepcounter

data class StepCounterData(
    val stepCountDelta: Int,
    val stepRate: Int
)
