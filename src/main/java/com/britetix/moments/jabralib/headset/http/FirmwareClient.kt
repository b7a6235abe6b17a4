/*
 * Declares suspending firmware operations by product id: fetching specific or latest firmware,
 * listing releases, language packs, certificate URLs, and managing downloaded files. Every
 * operation wraps its outcome in Result.
 */
package com.britetix.moments.jabralib.headset.http

import com.britetix.jabraassetservice.data.model.firmware.Releases
import java.io.File

interface FirmwareClient {
    /**
     * The language and partialUpdate parameters default to an empty string and false, so callers
     * may pass only pId and version.
     */
    suspend fun getFirmwareForPid(
        pId: String,
        version: String,
        language: String = "",
        partialUpdate: Boolean = false,
    ): Result<String>

    suspend fun getFirmwareListForPid(pId: String): Result<Releases>

    suspend fun getLatestFirmwareForPid(pId: String, language: String = ""): Result<String>

    suspend fun getLatestFirmwareInfoForPid(pId: String): Result<Releases>

    suspend fun removeDownloadedFile(fileName: String): Result<Boolean>

    /**
     * Takes the same fileName key used by removeDownloadedFile and getFileFromCache.
     */
    suspend fun isFileDownloaded(fileName: String): Result<Boolean>

    suspend fun getFileFromCache(fileName: String): Result<File>

    suspend fun clearFilesDirectory(): Result<Boolean>

    suspend fun getLanguagePack(downloadUrl: String, fileName: String): Result<String>

    suspend fun getRegulatoryCertificateUrl(
        pId: String,
        type: String,
        firmwareVersion: String,
    ): Result<String>
}
