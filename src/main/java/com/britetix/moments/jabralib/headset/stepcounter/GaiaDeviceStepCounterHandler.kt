/*
 * Reports step counting as unsupported with a successful false result and ignores listener
 * registration and removal, so callbacks passed here are never invoked.
 */
package com.britetix.moments.jabralib.headset.stepcounter

import com.britetix.moments.jabralib.util.Result

class GaiaDeviceStepCounterHandler : StepCounterHandler {

    override fun addStepCounterDataListener(
        onNewStepCounterData: (StepCounterData) -> Unit,
        onError: ((Exception) -> Unit)?
    ) {
        // Not supported for gaia devices
    }

    override suspend fun isStepCounterSupported(): Result<Boolean> {
        return Result.Success(false)
    }

    override fun removeStepCounterDataListener(
        onNewStepCounterData: (StepCounterData) -> Unit,
        onError: ((Exception) -> Unit)?
    ) {
        // Not supported for gaia devices
    }
}
