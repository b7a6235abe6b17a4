package com.britetix.moments.jabralib.headset.http

import com.britetix.jabraassetservice.data.model.firmware.Releases

interface FirmwareClient {
    /**
     * Overrides inherit these default values and may not redeclare them, so every implementation
     * sees the same defaults.
     */
    suspend fun getFirmwareForPid(
        pId: String,
        version: String,
        language: String = "",
        partialUpdate: Boolean = false,
    ): Result<Any?>

    suspend fun getFirmwareListForPid(pId: String): Result<Releases>

    /**
     * Takes no version; use getFirmwareForPid to request a specific version.
     */
    suspend fun getLatestFirmwareForPid(pId: String, language: String = ""): Result<Any?>

    suspend fun getLatestFirmwareInfoForPid(pId: String): Result<Releases>

    suspend fun removeDownloadedFile(fileName: String): Result<Any?>

    suspend fun isFileDownloaded(fileName: String): Result<Any?>

    suspend fun getFileFromCache(fileName: String): Result<Any?>

    suspend fun clearFilesDirectory(): Result<Any?>

    suspend fun getLanguagePack(downloadUrl: String, fileName: String): Result<Any?>

    suspend fun getRegulatoryCertificateUrl(
        pId: String,
        type: String,
        firmwareVersion: String,
    ): Result<Any?>
}
