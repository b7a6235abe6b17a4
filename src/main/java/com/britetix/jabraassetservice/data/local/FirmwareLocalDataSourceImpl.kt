/*
 * Manages downloaded firmware files in one folder under the app's external cache directory. Every
 * operation resolves names against that path and returns a Result, so callers check for failure
 * instead of catching exceptions.
 */
package com.britetix.jabraassetservice.data.local

import android.content.Context
import com.britetix.jabraassetservice.data.remote.FirmwareRemoteDataSourceImpl
import java.io.File

internal class FirmwareLocalDataSourceImpl(val context: Context) :
    FirmwareLocalDataSource {

    companion object {
        const val FOLDER_NAME = "downloadedFirmware"
        val TAG = FirmwareRemoteDataSourceImpl::class.simpleName
    }

    /**
     * The path is fixed when the instance is created, and each fileName is appended after a slash
     * exactly as given.
     */
    private val downloadDir = "${context.externalCacheDir}/$FOLDER_NAME"

    override suspend fun removeDownloadedFile(fileName: String): Result<Boolean> {
        val presetFile = File("$downloadDir/$fileName")
        return if (presetFile.deleteRecursively())
            Result.success(true)
        else
            Result.failure(Exception("File $fileName not deleted."))
    }

    override suspend fun clearFilesDirectory(): Result<Boolean> {
        // If the folder is missing, listFiles returns null, so nothing is deleted and the call
        // reports success.
        File(downloadDir).listFiles()?.forEach { file ->
            if (!file.deleteRecursively())
                // Stops at the first file that cannot be deleted and leaves any later files in
                // place.
                return Result.failure(Exception("Files not deleted."))
        }
        return Result.success(true)
    }

    override suspend fun isFileDownloaded(fileName: String): Result<Boolean> {
        // Only direct children are checked, and a directory with the same name does not count.
        File(downloadDir).listFiles()?.forEach { file ->
            if (file.name == fileName && file.isFile) {
                return Result.success(true)
            }
        }
        return Result.failure(Exception("File not found."))
    }

    override suspend fun getFileFromCache(fileName: String): Result<File> {
        val presetFile = File("$downloadDir/$fileName")
        return if (presetFile.isFile) Result.success(presetFile)
        else Result.failure(Exception("File not found."))
    }
}
