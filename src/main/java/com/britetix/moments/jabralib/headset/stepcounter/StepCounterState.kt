package com.britetix.moments.jabralib.headset.stepcounter

/**
 * Whether the connected headset can count steps, as its sensor data support reports it.
 */
data class StepCounterState(val isSupported: Boolean)
