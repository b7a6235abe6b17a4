/*
 * Declares the device reads that BritetixDeviceInfoProxy turns from callbacks into suspend calls:
 * three properties plus seven queries, each reporting success or failure through Result.
 */
package com.britetix.moments.jabralib.headset.info

import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.headset.DeviceEsn
import com.britetix.moments.jabralib.util.Result

interface InfoProxy {
    val id: String
    val userDefinedName: String
    val productId: DeviceProductId
    suspend fun getSKU(): Result<String>
    suspend fun getCustomerSupportUrl(): Result<String>
    suspend fun getRateProductUrl(): Result<String>
    suspend fun getRateAppUrl(): Result<String>
    suspend fun getPanicCodes(): Result<String>
    suspend fun getEsn(): Result<String>
    suspend fun getMultiEsn(): Result<Map<DeviceEsn, String>>
}
