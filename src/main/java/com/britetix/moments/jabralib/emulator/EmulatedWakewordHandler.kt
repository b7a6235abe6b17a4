/*
 * Stands in for the headset wakeword setting on an emulated device: each call writes a log line
 * and returns a Result.Error carrying NotEmulatedException, so the value can be neither read nor
 * changed.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.wakeword.WakewordHandler
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.log

internal class EmulatedWakewordHandler : WakewordHandler {
    override suspend fun getWakewordEnabled(): Result<Boolean> {
        log("getWakewordEnabled()")
        return Result.Error(NotEmulatedException())
    }

    override suspend fun setWakewordEnabled(enabled: Boolean): Result<Unit> {
        log("getWakewordEnabled()")
        return Result.Error(NotEmulatedException())
    }
}
