/*
 * Exposes nullable device identity fields alongside suspend calls that fetch info and read the
 * hardware version.
 */
package com.britetix.jabracollaboration.feature

import kotlin.Result
import kotlin.Unit

interface JCInfoFeature {
    var firmwareVersion: String?
    var serialNumber: String?
    var skuId: String?
    var productId: Int?
    suspend fun fetchInfoFromDevice(): Result<Unit>
    suspend fun getHardwareVersion(): Result<String?>
}
