/*
 * Contract for step data: listeners receive StepInfo updates, and a callback reports whether step
 * counting is available.
 */
package com.britetix.moments.jabralib.headset.stepcounter

import com.britetix.moments.jabralib.util.callbacks.Callback

interface StepCounter {
    fun addListener(listener: (StepInfo) -> Unit)
    fun removeListener(listener: (StepInfo) -> Unit)
    fun getStepCounterState(callback: Callback<StepCounterState>)
}
