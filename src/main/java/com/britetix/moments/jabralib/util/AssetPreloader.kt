/*
 * Copies a zip from a caller-supplied stream into a "deviceinfo" folder under the external asset
 * directory, then hands that file's path to the connection manager's preloadDeviceInfo.
 * preloadAssets runs the copy first and deletes the zip once the manager reports a preload status.
 * The completion callback runs either from that status callback or directly when no file path was
 * produced.
 */
package com.britetix.moments.jabralib.util

import com.britetix.sdk.api.BritetixConnectionManager

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class AssetPreloader(
    private val externalAssetFileDirectory: File?,
    private val openPreloadedAssetsZip: () -> InputStream
) {

    private fun copyDeviceInfoToExternalStorage(): File? {
        val folder = File(externalAssetFileDirectory, OUTPUT_FILE_DIRECTORY_NAME)
        // mkdirs also returns false when the folder already exists, so the log line is
        // informational and the copy is attempted either way.
        val success = folder.mkdirs()
        if (success) {
            log("directory created")
        } else {
            log("directory not created")
        }

        var inputStream: InputStream? = null
        var output: FileOutputStream? = null

        var destinationFile: File? = null

        try {
            // Create the full file path
            destinationFile = File(folder, OUTPUT_FILE_NAME)
            // A previous copy is removed so that FileOutputStream writes a fresh file.
            if (destinationFile.exists()) {
                destinationFile.delete()
            }

            inputStream = openPreloadedAssetsZip()
            output = FileOutputStream(destinationFile)

            val buffer = ByteArray(1024)

            var length: Int = inputStream.read(buffer)
            // read returns -1 at end of stream, which ends the loop.
            while (length > 0) {
                output.write(buffer, 0, length)
                length = inputStream.read(buffer)
            }
        } catch (e: Exception) {
            // Errors are only logged, and the destination path is still returned below.
            loge("error copying file: " + e.message)
        } finally {
            inputStream?.close()
            output?.close()
        }
        return destinationFile
    }

    fun preloadAssets(
        britetixConnectionManager: BritetixConnectionManager,
        assetsPreloaded: () -> Unit
    ) {
        val destinationFile = copyDeviceInfoToExternalStorage()
        // If no path is available, the Elvis branch calls assetsPreloaded directly, so the caller
        // is notified on both paths.
        destinationFile?.absolutePath?.also { deviceInfoPath ->
            log("Preloading device info with zip at path: $deviceInfoPath")
            britetixConnectionManager.preloadDeviceInfo(deviceInfoPath) {
                log("Preload status: $it")
                destinationFile.delete()
                assetsPreloaded()
            }
        } ?: assetsPreloaded()
    }

    companion object {
        private const val OUTPUT_FILE_DIRECTORY_NAME = "deviceinfo"
        private const val OUTPUT_FILE_NAME = "device_info.zip"
    }
}
