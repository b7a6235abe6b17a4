/*
 * Turns the device SDK's callback-based firmware calls into suspend functions that return Result.
 * Each method suspends with suspendCoroutine and passes the SDK an anonymous Callback. The
 * coroutine then resumes once, either from onProvided with Result.Success or from onError with
 * Result.Error holding the error's name.
 */
package com.britetix.moments.jabralib.headset.firmware

import android.os.Bundle
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BritetixDeviceFirmwareProxy(
    private val britetixDevice: BritetixDevice
) : FirmwareProxy {

    /**
     * The coroutine stays suspended until the SDK calls one of the callback methods, and
     * suspendCoroutine ignores cancellation while it waits. A second callback invocation would
     * make resume throw IllegalStateException.
     */
    override suspend fun getFirmwareVersion(): Result<String> = suspendCoroutine { continuation ->
        britetixDevice.getVersion(object : Callback<String> {
            override fun onProvided(value: String) {
                continuation.resume(Result.Success(value))
            }

            override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                // Only the error's name reaches the caller; the Bundle is dropped.
                continuation.resume(Result.Error(britetixError.name))
            }
        })
    }

    override suspend fun isFirmwareLockEnabled(): Result<Boolean> = suspendCoroutine { continuation ->
        britetixDevice.isFirmwareLockEnabled(object : Callback<Boolean> {
            override fun onProvided(value: Boolean) {
                continuation.resume(Result.Success(value))
            }

            override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                continuation.resume(Result.Error(britetixError.name))
            }
        })
    }

    override suspend fun setFirmwareLockEnabled(enabled: Boolean): Result<Unit> =
        suspendCoroutine { continuation ->
            britetixDevice.enableFirmwareLock(enabled, object : Callback<Void> {
                // The SDK's Void value carries nothing, so success maps to Unit.
                override fun onProvided(aVoid: Void?) {
                    continuation.resume(Result.Success(Unit))
                }

                override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                    continuation.resume(Result.Error(britetixError.name))
                }
            })
        }
}
