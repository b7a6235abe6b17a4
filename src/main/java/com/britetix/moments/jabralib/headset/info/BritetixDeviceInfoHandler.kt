/*
 * Exposes headset details from an InfoProxy as suspend calls that run on an injected dispatcher,
 * which defaults to IO. ESN, multi-ESN and SKU reads go through CachedValue holders. A cached
 * error is invalidated and fetched again before it is returned, so a failed read is retried on the
 * next call while a stored success is reused. Derived answers build on these: the device id comes
 * from the multi-ESN map and the variant is parsed from the SKU. The plain properties read the
 * proxy on each access.
 */
package com.britetix.moments.jabralib.headset.info

import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.moments.jabralib.devices.Variant
import com.britetix.moments.jabralib.headset.DeviceEsn
import com.britetix.moments.jabralib.util.CachedValue
import com.britetix.moments.jabralib.util.Result
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import java.util.UUID
import kotlin.coroutines.CoroutineContext

/**
 * [InfoHandler] is used to access information about the connected headset.
 */
internal class BritetixDeviceInfoHandler(
    private val proxy: InfoProxy,
    private val deviceName: String,
    private val dispatcher: CoroutineContext = Dispatchers.IO
) : InfoHandler {

    /**
     * A fresh random UUID is made per handler instance, so each new handler gets a distinct
     * connection id even for the same headset.
     */
    override val connectionId: String = UUID.randomUUID().toString()

    /**
     * Strings are compared lexicographically, so "9" ranks above "10". On equal strings the
     * secondary is returned.
     */
    private fun getHigherEsn(primaryEsn: String, secondaryEsn: String) =
        if (primaryEsn > secondaryEsn) primaryEsn else secondaryEsn

    override suspend fun getCustomerSupportUrl(): Result<String> {
        return withContext(dispatcher) {
            proxy.getCustomerSupportUrl()
        }
    }

    override suspend fun getDeviceId(): Result<String> {
        return withContext(dispatcher) {
            // Any error from getMultiEsn is replaced by the generic message rather than passed
            // through.
            when (val multiEsn = getMultiEsn()) {
                is Result.Success -> {
                    val primaryEsn = multiEsn.value[DeviceEsn.PRIMARY]
                    val cradleEsn = multiEsn.value[DeviceEsn.CRADLE]

                    when {
                        // The cradle ESN wins when present. A map with PRIMARY="A" and CRADLE="B"
                        // yields "B", PRIMARY alone yields "A", and neither key yields an error.
                        cradleEsn != null -> Result.Success(cradleEsn)

                        primaryEsn != null -> Result.Success(primaryEsn)

                        else -> Result.Error("Failed to get id")
                    }
                }

                is Result.Error -> Result.Error("Failed to get id")
            }
        }
    }

    /**
     * Its refreshCache lambda reads the single ESN from the proxy.
     */
    private val cachedEsn = CachedValue(
        refreshCache = {
            proxy.getEsn()
        }
    )

    override suspend fun getEsn(): Result<String> {
        return withContext(dispatcher) {
            // If the first get() returns a stored error, invalidating it and calling get() again
            // gives a failed read one retry per call. A stored Success is returned as-is.
            if (cachedEsn.get() is Result.Error) {
                cachedEsn.invalidate()
            }
            cachedEsn.get()
        }
    }

    override val headsetData: HeadsetData get() {
        return HeadsetData.fromProductId(proxy.productId)
    }

    override val id: String get() {
        return proxy.id
    }

    /**
     * True only for the three MS product ids listed; any other id gives false.
     */
    override val msCertifed: Boolean get() {
        return when (proxy.productId) {
            DeviceProductId.CHARLES_MONO_MS,
            DeviceProductId.LOKI_MS,
            DeviceProductId.CHARLES_STEREO_MS -> true
            else -> false
        }
    }

    /**
     * Shared by getMultiEsn and, through it, getDeviceId.
     */
    private val cachedMultiEsn = CachedValue(
        refreshCache = {
            proxy.getMultiEsn()
        }
    )

    override suspend fun getMultiEsn(): Result<Map<DeviceEsn, String>> {
        return withContext(dispatcher) {
            // Same retry-on-error pattern as getEsn.
            if (cachedMultiEsn.get() is Result.Error) {
                cachedMultiEsn.invalidate()
            }
            cachedMultiEsn.get()
        }
    }

    override suspend fun getPanicCodes(): Result<String> {
        return withContext(dispatcher) {
            proxy.getPanicCodes()
        }
    }

    override val productId: DeviceProductId get() {
        return proxy.productId
    }

    /**
     * Fixed at construction, unlike userDefinedName, which is read from the proxy on each access.
     */
    override val productName: String get() {
        return deviceName
    }

    override suspend fun getRateAppUrl(): Result<String> {
        return withContext(dispatcher) {
            proxy.getRateAppUrl()
        }
    }

    override suspend fun getRateProductUrl(): Result<String> {
        return withContext(dispatcher) {
            proxy.getRateProductUrl()
        }
    }

    /**
     * Also feeds getVariant through getSKU.
     */
    private val cachedSku = CachedValue(
        refreshCache = {
            proxy.getSKU()
        }
    )

    override suspend fun getSKU(): Result<String> {
        return withContext(dispatcher) {
            if (cachedSku.get() is Result.Error) {
                cachedSku.invalidate()
            }
            cachedSku.get()
        }
    }

    override val userDefinedName: String get() {
        return proxy.userDefinedName
    }

    override suspend fun getVariant(): Result<Variant> {
        return withContext(dispatcher) {
            // Goes through getSKU, so it shares the cached SKU and its retry. An SKU error is
            // returned unchanged, and an SKU that Variant.from cannot match gives "No variant
            // found".
            when (val result = getSKU()) {
                is Result.Success -> {
                    val variant = Variant.from(result.value)

                    if (variant != null) {
                        Result.Success(variant)
                    } else {
                        Result.Error("No variant found")
                    }
                }

                is Result.Error -> result
            }
        }
    }

    override suspend fun isCustomerSupportUrlAvailable(): Result<Boolean> {
        return withContext(dispatcher) {
            // A failed URL fetch yields Success(false) rather than an Error.
            Result.Success(getCustomerSupportUrl() is Result.Success)
        }
    }
}
