/*
 * Reports step counting as unsupported with a successful false rather than an error, and only logs
 * listener calls.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.stepcounter.StepCounterData
import com.britetix.moments.jabralib.headset.stepcounter.StepCounterHandler
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.log

internal class EmulatedStepCounterHandler : StepCounterHandler {

    /**
     * Neither the listener nor the optional error callback is kept, so no data or error ever
     * reaches them and removal has nothing to undo.
     */
    override fun addStepCounterDataListener(
        onNewStepCounterData: (StepCounterData) -> Unit,
        onError: ((Exception) -> Unit)?,
    ) {
        log("addStepCounterDataListener()")
    }

    override suspend fun isStepCounterSupported(): Result<Boolean> {
        log("isStepCounterSupported()")
        return Result.Success(false)
    }

    override fun removeStepCounterDataListener(
        onNewStepCounterData: (StepCounterData) -> Unit,
        onError: ((Exception) -> Unit)?,
    ) {
        log("removeStepCounterDataListener()")
    }
}
