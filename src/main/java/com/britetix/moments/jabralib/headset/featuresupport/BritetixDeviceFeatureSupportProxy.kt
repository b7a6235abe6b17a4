/*
 * Turns the device's callback-based feature query into a suspending call that returns Result. The
 * coroutine stays suspended until a callback resumes it, so only one callback may fire per call: a
 * second resume of the same continuation throws IllegalStateException.
 */
package com.britetix.moments.jabralib.headset.featuresupport

import android.os.Bundle
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.DeviceFeature
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BritetixDeviceFeatureSupportProxy(private val britetixDevice: BritetixDevice) : FeatureSupportProxy {
    override suspend fun getSupportedFeatures(): Result<Set<DeviceFeature>> =
        suspendCoroutine { continuation ->
            britetixDevice.getSupportedFeatures(object : Callback<Set<DeviceFeature>> {
                override fun onError(britetixError: BritetixError, bundle: Bundle?) {
                    when (britetixError) {
                        // NO_ERROR delivered through onError counts as success with an empty
                        // feature set, not as a failure.
                        BritetixError.NO_ERROR -> {
                            continuation.resume(Result.Success(emptySet()))
                        }
                        else -> continuation.resume(Result.Error("Error checking device features: ${britetixError.name})"))
                    }
                }

                override fun onProvided(result: Set<DeviceFeature>) {
                    continuation.resume(Result.Success(result))
                }
            })
        }
}
