/*
 * Wraps the device SDK's callback-based automatic UI swap getter and setter as suspend functions.
 * Each call suspends until one of its callbacks resumes the coroutine with a Result.
 */
package com.britetix.moments.jabralib.headset.button

import android.os.Bundle

import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class BritetixDeviceAutomaticUISwapProxy(private val britetixDevice: BritetixDevice) : AutomaticUISwapProxy {
    /**
     * suspendCoroutine allows one resume, so a second callback for the same request would throw
     * IllegalStateException.
     */
    override suspend fun getAutomaticUISwapSupport(): Result<Boolean> =
        suspendCoroutine { continuation ->
            britetixDevice.getAutomaticUISwapSupport(object : com.britetix.sdk.api.Callback<Boolean> {
                // A null value is read as false.
                override fun onProvided(enabled: Boolean?) {
                    continuation.resume(Result.Success(enabled ?: false))
                }

                override fun onError(britetixError: BritetixError?, params: Bundle?) {
                    // Errors also resolve to Success(false), so a caller cannot tell a failed read
                    // from a disabled setting.
                    continuation.resume(Result.Success(false))
                }
            })
        }

    override suspend fun setAutomaticUISwapSupport(enabled: Boolean): Result<Unit> =
        suspendCoroutine { continuation ->
            britetixDevice.setAutomaticUISwapSupport(enabled, object : com.britetix.sdk.api.Callback<Int> {
                // The returned Int is ignored, and any provided value, null included, counts as
                // success.
                override fun onProvided(value: Int?) {
                    continuation.resume(Result.Success(Unit))
                }

                override fun onError(britetixError: BritetixError?, params: Bundle?) {
                    // An error callback carrying NO_ERROR counts as success. Any other error, or
                    // null, becomes Result.Error with the error name, for example "(null)" when
                    // the error is null.
                    if (britetixError == BritetixError.NO_ERROR) {
                        continuation.resume(Result.Success(Unit))
                    } else {
                        continuation.resume(Result.Error("Error changing automatic ui swap: (${britetixError?.name})"))
                    }
                }
            })
        }
}
