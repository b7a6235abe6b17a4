/*
 * Suspending get and set of a wake-word enabled flag, with outcomes returned as Result.
 */
package com.britetix.moments.jabralib.headset.wakeword

import com.britetix.moments.jabralib.util.Result

interface WakewordManager {
    suspend fun setWakewordEnabled(enabled: Boolean): Result<Unit>

    suspend fun getWakewordEnabled(): Result<Boolean>
}
