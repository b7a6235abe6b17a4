/*
 * Declares suspending operations on downloaded firmware files, each reporting success or failure
 * through a Result.
 */
package com.britetix.jabraassetservice.data.local

import java.io.File

interface FirmwareLocalDataSource {
    suspend fun removeDownloadedFile(fileName: String): Result<Boolean>
    suspend fun clearFilesDirectory(): Result<Boolean>
    suspend fun isFileDownloaded(fileName: String): Result<Boolean>
    suspend fun getFileFromCache(fileName: String): Result<File>
}
