/*
 * Wake word handler that supports neither reading nor writing: both methods return an error
 * wrapping UnsupportedException without contacting the device.
 */
package com.britetix.moments.jabralib.headset.wakeword

import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.util.Result

class GaiaDeviceWakewordHandler : WakewordHandler {

    override suspend fun getWakewordEnabled(): Result<Boolean> =
        Result.Error(UnsupportedException())

    override suspend fun setWakewordEnabled(enabled: Boolean): Result<Unit> =
        Result.Error(UnsupportedException())
}
