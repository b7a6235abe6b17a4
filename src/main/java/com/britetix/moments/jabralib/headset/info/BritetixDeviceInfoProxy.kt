/*
 * Exposes a headset's identity, support links, panic codes and serial numbers as suspend
 * functions, wrapping each callback request to britetixDevice in suspendCoroutine and resuming
 * once with either success or an error. The queries share no state beyond the wrapped device, so
 * they may be called in any order. Panic codes are flattened into a comma-separated string, and
 * per-component serial numbers are remapped to DeviceEsn keys before they are returned.
 */
package com.britetix.moments.jabralib.headset.info

import android.os.Bundle
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.headset.DeviceEsn
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.Util
import com.britetix.sdk.api.Callback
import com.britetix.sdk.api.DeviceComponent
import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Adapts the callback-based BritetixDevice calls to suspend functions. Every onError becomes
 * Result.Error carrying only the error name; the Bundle is dropped.
 */
class BritetixDeviceInfoProxy(
    private val britetixDevice: BritetixDevice,
    override val productId: DeviceProductId,
) : InfoProxy {

    /**
     * Read from britetixDevice on every access, not cached.
     */
    override val id: String
        get() = britetixDevice.id

    /**
     * Falls back to an empty string when the transport gives no name, so callers never receive
     * null here.
     */
    override val userDefinedName: String
        get() = britetixDevice.getNameFromTransport() ?: ""

    /**
     * suspendCoroutine is not cancellable, so the caller stays suspended until the device invokes
     * one of the two callbacks; a second invocation on the same continuation would throw
     * IllegalStateException.
     */
    override suspend fun getSKU(): Result<String> =
        suspendCoroutine { continuation ->
            britetixDevice.getSKU(
                object : Callback<String> {
                    override fun onProvided(sku: String) {
                        continuation.resume(Result.Success(sku))
                    }

                    // The error itself may be null and is handed to Util.getBritetixErrorName
                    // unchecked.
                    override fun onError(error: BritetixError?, errorMessage: Bundle?) {
                        continuation.resume(
                            Result.Error(Util.getBritetixErrorName(error)),
                        )
                    }
                },
            )
        }

    override suspend fun getCustomerSupportUrl(): Result<String> =
        suspendCoroutine { continuation ->
            britetixDevice.getUrlForCustomerSupport(
                object : Callback<String> {
                    override fun onProvided(customerSupportUrl: String) {
                        continuation.resume(Result.Success(customerSupportUrl))
                    }

                    override fun onError(error: BritetixError?, errorMessage: Bundle?) {
                        continuation.resume(
                            Result.Error(Util.getBritetixErrorName(error)),
                        )
                    }
                },
            )
        }

    /**
     * A null array from the device still counts as success and yields an empty string, the same as
     * an empty array, so callers cannot tell the two cases apart.
     */
    override suspend fun getPanicCodes(): Result<String> =
        suspendCoroutine { continuation ->
            britetixDevice.getPanics(
                object : Callback<IntArray> {
                    override fun onProvided(panicCodes: IntArray?) {
                        continuation.resume(Result.Success(convertPanicCodeArrayToString(panicCodes)))
                    }

                    override fun onError(error: BritetixError?, errorMessage: Bundle?) {
                        continuation.resume(
                            Result.Error(Util.getBritetixErrorName(error)),
                        )
                    }
                },
            )
        }

    /**
     * Returns the single ESN string; use getMultiEsn to get serial numbers per component.
     */
    override suspend fun getEsn(): Result<String> =
        suspendCoroutine { continuation ->
            britetixDevice.getESN(
                object : Callback<String> {
                    override fun onProvided(esn: String) {
                        continuation.resume(Result.Success(esn))
                    }

                    override fun onError(error: BritetixError?, errorMessage: Bundle?) {
                        continuation.resume(
                            Result.Error(Util.getBritetixErrorName(error)),
                        )
                    }
                },
            )
        }

    /**
     * The result is keyed by DeviceEsn rather than by the device's DeviceComponent; toDeviceEsn
     * does the remapping.
     */
    override suspend fun getMultiEsn(): Result<Map<DeviceEsn, String>> =
        suspendCoroutine { continuation ->
            britetixDevice.getMultiESN(
                object : Callback<Map<DeviceComponent, String>> {
                    override fun onProvided(multiEsn: Map<DeviceComponent, String>) {
                        continuation.resume(
                            Result.Success(multiEsn.toDeviceEsn()),
                        )
                    }

                    override fun onError(error: BritetixError?, errorMessage: Bundle?) {
                        continuation.resume(
                            Result.Error(Util.getBritetixErrorName(error)),
                        )
                    }
                },
            )
        }

    override suspend fun getRateProductUrl(): Result<String> =
        suspendCoroutine { continuation ->
            britetixDevice.getUrlForRatingProduct(
                object : Callback<String> {
                    override fun onProvided(rateUrl: String) {
                        continuation.resume(Result.Success(rateUrl))
                    }

                    override fun onError(error: BritetixError?, errorMessage: Bundle?) {
                        continuation.resume(
                            Result.Error(Util.getBritetixErrorName(error)),
                        )
                    }
                },
            )
        }

    /**
     * Same pattern as getRateProductUrl, but it asks the device for the app rating link instead of
     * the product one.
     */
    override suspend fun getRateAppUrl(): Result<String> =
        suspendCoroutine { continuation ->
            britetixDevice.getUrlForRatingApp(
                object : Callback<String> {
                    override fun onProvided(rateUrl: String) {
                        continuation.resume(Result.Success(rateUrl))
                    }

                    override fun onError(error: BritetixError?, errorMessage: Bundle?) {
                        continuation.resume(
                            Result.Error(Util.getBritetixErrorName(error)),
                        )
                    }
                },
            )
        }

    // Components the device does not report are left as null values.
    @Suppress("UNCHECKED_CAST")
    private fun Map<DeviceComponent, String>.toDeviceEsn(): Map<DeviceEsn, String> {
        // The returned map always holds exactly these three keys, and any other DeviceComponent
        // entries in the input are dropped. For example, an input of {PRIMARYHEADSET="A1"} gives
        // {PRIMARY="A1", SECONDARY=null, CRADLE=null}.
        return mapOf(
            DeviceEsn.PRIMARY to get(DeviceComponent.PRIMARYHEADSET),
            DeviceEsn.SECONDARY to get(DeviceComponent.SECONDARYHEADSET),
            DeviceEsn.CRADLE to get(DeviceComponent.CRADLE),
        ) as Map<DeviceEsn, String>
    }

    /**
     * Joins the codes in array order with commas and no spaces, so [3, 17, 42] becomes "3,17,42",
     * and a null or empty array gives "". It is public, so it can also be called outside
     * getPanicCodes.
     */
    fun convertPanicCodeArrayToString(panicCodes: IntArray?): String {
        return panicCodes?.joinToString(",", transform = Int::toString) ?: ""
    }
}
