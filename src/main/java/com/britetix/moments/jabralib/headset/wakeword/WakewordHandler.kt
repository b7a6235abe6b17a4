/*
 * Contract for reading and toggling a headset's wake word, with failures returned as Result
 * errors.
 */
package com.britetix.moments.jabralib.headset.wakeword

import com.britetix.moments.jabralib.util.Result

interface WakewordHandler {

    suspend fun getWakewordEnabled(): Result<Boolean>

    suspend fun setWakewordEnabled(enabled: Boolean): Result<Unit>
}
