/*
 * Suspend contract for reading the firmware version and for reading or setting the firmware lock,
 * each returning Result.
 */
package com.britetix.moments.jabralib.headset.firmware

import com.britetix.moments.jabralib.util.Result

interface FirmwareHandler {
    suspend fun getFirmwareVersion(): Result<String>
    suspend fun isFirmwareLockEnabled(): Result<Boolean>
    suspend fun setFirmwareLockEnabled(enabled: Boolean): Result<Unit>
}
