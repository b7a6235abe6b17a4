package com.britetix.moments.jabralib.headset.stepcounter

/**
 * One reading: a step count value and a step rate.
 */
data class StepInfo(val stepCountDelta: Int, val stepRate: Int)
