/*
 * Supplies fixed identity data for an emulated headset. Names, ids and the certification flag are
 * constants that the getters return on each access. The product id and the optional SKU come from
 * the constructor. Queries that would need real device data return Result.Error wrapping
 * NotEmulatedException.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.EmulatedDeviceData
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.moments.jabralib.devices.Variant
import com.britetix.moments.jabralib.headset.DeviceEsn
import com.britetix.moments.jabralib.headset.info.InfoHandler
import com.britetix.moments.jabralib.util.Result

internal class EmulatedInfoHandler(
    private val deviceProductId: DeviceProductId,
    private val deviceSku: String? = null,
) : InfoHandler {
    override val id: String
        get() = "Emulated Device"

    override val headsetData: HeadsetData
        get() = EmulatedDeviceData

    override val productName: String
        get() = "Emulated Device"

    override val connectionId: String
        get() = "123"
    override val userDefinedName: String
        get() = "Emulated Device"

    override val msCertifed: Boolean
        get() = true

    override val productId: DeviceProductId
        get() = deviceProductId

    /**
     * Succeeds only when a SKU was given at construction; the default null yields Result.Error.
     */
    override suspend fun getSKU(): Result<String> =
        deviceSku?.let { Result.Success(deviceSku) } ?: Result.Error(NotEmulatedException())

    /**
     * Whatever Variant.from returns for the SKU decides the result: null becomes Result.Error,
     * anything else Result.Success.
     */
    override suspend fun getVariant(): Result<Variant> =
        Variant.from(deviceSku)?.let { Result.Success(it) } ?: Result.Error(NotEmulatedException())

    override suspend fun getDeviceId(): Result<String> {
        return Result.Success(id)
    }

    override suspend fun getEsn(): Result<String> {
        return Result.Error(NotEmulatedException())
    }

    override suspend fun getPanicCodes(): Result<String> {
        return Result.Success("45,32,1")
    }

    override suspend fun getRateAppUrl(): Result<String> {
        return Result.Error(NotEmulatedException())
    }

    override suspend fun getRateProductUrl(): Result<String> {
        return Result.Error(NotEmulatedException())
    }

    /**
     * Both this map and getDeviceId reuse id, so the primary ESN equals the device id string.
     */
    override suspend fun getMultiEsn(): Result<Map<DeviceEsn, String>> {
        return Result.Success(mapOf(DeviceEsn.PRIMARY to id))
    }

    override suspend fun isCustomerSupportUrlAvailable(): Result<Boolean> {
        return Result.Error(NotEmulatedException())
    }

    override suspend fun getCustomerSupportUrl(): Result<String> {
        return Result.Error(NotEmulatedException())
    }
}
