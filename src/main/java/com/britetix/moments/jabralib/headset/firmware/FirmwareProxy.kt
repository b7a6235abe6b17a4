/*
 * Declares the same three operations as FirmwareHandler; DeviceFirmwareHandler delegates each of
 * its calls here.
 */
package com.britetix.moments.jabralib.headset.firmware

import com.britetix.moments.jabralib.util.Result

interface FirmwareProxy {
    suspend fun getFirmwareVersion(): Result<String>
    suspend fun isFirmwareLockEnabled(): Result<Boolean>
    suspend fun setFirmwareLockEnabled(enabled: Boolean): Result<Unit>
}
