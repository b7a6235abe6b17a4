/*
 * Declares the full device-info contract: every InfoProxy member plus connection data, product
 * name, a certification flag, the variant and support-link availability, with each query returning
 * a Result.
 */
package com.britetix.moments.jabralib.headset.info

import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.moments.jabralib.devices.Variant
import com.britetix.moments.jabralib.headset.DeviceEsn
import com.britetix.moments.jabralib.util.Result

interface InfoHandler {
    val id: String
    val connectionId: String
    val headsetData: HeadsetData
    val productId: DeviceProductId
    val productName: String
    val userDefinedName: String
    val msCertifed: Boolean
    /**
     * Unlike the id property, which is read without suspending, this is a suspend query that
     * returns a Result.
     */
    suspend fun getDeviceId(): Result<String>
    suspend fun getSKU(): Result<String>
    suspend fun getCustomerSupportUrl(): Result<String>
    suspend fun isCustomerSupportUrlAvailable(): Result<Boolean>
    suspend fun getPanicCodes(): Result<String>
    suspend fun getEsn(): Result<String>
    suspend fun getMultiEsn(): Result<Map<DeviceEsn, String>>
    suspend fun getRateProductUrl(): Result<String>
    suspend fun getRateAppUrl(): Result<String>
    suspend fun getVariant(): Result<Variant>
}
