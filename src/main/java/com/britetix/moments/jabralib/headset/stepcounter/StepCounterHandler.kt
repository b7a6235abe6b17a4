/*
 * Contract for device step counting: data listeners are added and removed with an optional error
 * callback, and support is queried asynchronously as a Result.
 */
package com.britetix.moments.jabralib.headset.stepcounter

import com.britetix.moments.jabralib.util.Result

interface StepCounterHandler {
    fun addStepCounterDataListener(
        onNewStepCounterData: (StepCounterData) -> Unit,
        onError: ((Exception) -> Unit)? = null
    )

    suspend fun isStepCounterSupported(): Result<Boolean>

    fun removeStepCounterDataListener(
        onNewStepCounterData: (StepCounterData) -> Unit,
        onError: ((Exception) -> Unit)? = null
    )
}
