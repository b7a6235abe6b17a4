/*
 * Declares suspending firmware lookups, most keyed by vendor and product id, each returning a
 * Kotlin Result that holds Releases or a String.
 */
package com.britetix.jabraassetservice.data

import com.britetix.jabraassetservice.data.model.firmware.Releases

internal interface FirmwareRepository {
    suspend fun getFirmwareListForPid(vendorId: String, pId: String): Result<Releases>

    suspend fun getLatestFirmwareInfoForPid(vendorId: String, pId: String): Result<Releases>

    /**
     * The only lookup that names an exact version and a partialUpdate flag;
     * getLatestFirmwareForPid asks with language alone.
     */
    suspend fun getFirmwareForPid(
        vendorId: String,
        pId: String,
        version: String,
        language: String,
        partialUpdate: Boolean
    ): Result<String>

    suspend fun getLatestFirmwareForPid(vendorId: String, pId: String, language: String): Result<String>

    suspend fun getRegulatoryUrlForPid(vendorId: String, pId: String, type: String, fwVersion: String): Result<String>

    suspend fun getLanguagePack(downloadUrl: String, fileName: String): Result<String>
}
