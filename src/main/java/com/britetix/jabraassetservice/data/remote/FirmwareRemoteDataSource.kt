/*
 * Declares the remote firmware operations for a vendorId and pId: fetching a specific or the
 * latest firmware, listing releases, getting the latest release info, resolving a regulatory URL
 * by type and firmware version, and downloading a language pack by URL and file name. Every result
 * is wrapped in Result.
 */
package com.britetix.jabraassetservice.data.remote

import com.britetix.jabraassetservice.data.model.firmware.Releases

internal interface FirmwareRemoteDataSource {
    suspend fun getFirmwareForPid(
        vendorId: String,
        pId: String,
        version: String,
        language: String,
        partialUpdate: Boolean
    ): Result<String>

    suspend fun getFirmwareListForPid(
        vendorId: String,
        pId: String
    ): Result<Releases>

    suspend fun getLatestFirmwareForPid(
        vendorId: String,
        pId: String,
        language: String
    ): Result<String>


    suspend fun getLatestFirmwareInfoForPid(
        vendorId: String,
        pId: String,
    ): Result<Releases>

    suspend fun getRegulatoryUrlForPid(
        vendorId: String,
        pId: String,
        type: String,
        fwVersion: String
    ): Result<String>

    suspend fun getLanguagePack(
        downloadUrl: String,
        fileName: String
    ): Result<String>
}
