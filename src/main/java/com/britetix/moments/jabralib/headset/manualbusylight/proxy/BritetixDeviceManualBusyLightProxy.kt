/*
 * Adapts the SDK's callback-based manual busylight calls to suspend functions that return Result.
 * Each get or set suspends with suspendCoroutine until the SDK answers through onProvided or
 * onError. Subscriptions wrap a plain Boolean lambda in an SDK Listener.
 */
package com.britetix.moments.jabralib.headset.manualbusylight.proxy

import android.os.Bundle
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.log
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.Listener
import com.britetix.sdk.api.mmi.IBritetixDeviceManualBusylight
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BritetixDeviceManualBusyLightProxy(private val britetixDevice: BritetixDevice) : ManualBusyLightProxy {
    override suspend fun getManualBusyLight(): Result<Boolean> {
        // suspendCoroutine allows a single resume, so the SDK must call exactly one of these
        // callbacks, exactly once.
        return suspendCoroutine { continuation ->
            britetixDevice.isManualBusylightOn(object : Callback<Boolean> {
                override fun onProvided(enable: Boolean) {
                    continuation.resume(Result.Success(enable))
                }

                override fun onError(error: BritetixError?, bundle: Bundle?) {
                    // Only NOT_SUPPORTED gets its own message. Every other error, null included,
                    // becomes a text error carrying the error's name, which reads "null" for a
                    // null error.
                    val result = when (error) {
                        BritetixError.NOT_SUPPORTED -> Result.Error(Exception("ManualBusylight not supported"))
                        else -> Result.Error("Error getting MySound : ${error?.name}")
                    }
                    continuation.resume(result)
                }
            })
        }
    }

    override suspend fun setManualBusyLight(busylightValue: IBritetixDeviceManualBusylight.BusylightValue): Result<Unit> {
        return suspendCoroutine { continuation ->
            britetixDevice.setManualBusylight(busylightValue, object : Callback<Void> {
                override fun onProvided(avoid: Void?) {
                    continuation.resume(Result.Success(Unit))
                }

                override fun onError(error: BritetixError?, bundle: Bundle?) {
                    // NO_ERROR reported here counts as success
                    val result = when (error) {
                        // When the SDK reports through onError, only NOT_SUPPORTED is mapped to
                        // its own exception.
                        BritetixError.NO_ERROR -> Result.Success(Unit)
                        BritetixError.NOT_SUPPORTED -> Result.Error(Exception("ManualBusylight not supported"))
                        else -> Result.Error("Error getting MySound : ${error?.name}")
                    }
                    continuation.resume(result)
                }
            })
        }
    }

    override fun subscribeManualBusyLight(subscriber: (Boolean) -> Unit) {
        britetixDevice.setManualBusylightChangeListener(object : Listener<Boolean> {
            override fun onProvided(manualBusyLightState: Boolean) {
                subscriber.invoke(manualBusyLightState)
            }

            // Errors other than NO_ERROR are only logged. The subscriber is not told and the
            // listener stays set.
            override fun onError(error: BritetixError, bundle: Bundle?) {
                if (error != BritetixError.NO_ERROR) {
                    log("ManualBusylight subscription failed")
                }
            }
        })
    }

    override fun unsubscribeManualBusyLightEventListener() {
        // Passes null to the same setter that subscribeManualBusyLight uses to install its
        // listener.
        britetixDevice.setManualBusylightChangeListener(null)
    }
}
