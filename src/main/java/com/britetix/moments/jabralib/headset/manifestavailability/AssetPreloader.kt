/*
 * Copies a bundled zip from the supplied stream into a deviceinfo folder under the external
 * directory, then passes that copy's path to the SDK's preload call. Once the SDK reports a
 * status, whatever it is, the copy is deleted and the caller's callback runs. Without a copy, the
 * callback runs at once.
 */
package com.britetix.moments.jabralib.headset.manifestavailability

import com.britetix.moments.jabralib.util.loge
import com.britetix.moments.jabralib.util.log
import com.britetix.sdk.api.AsyncResult
import com.britetix.sdk.api.BritetixConnectionManager
import com.britetix.sdk.api.BritetixError
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class AssetPreloader(private val externalAssetFileDirectory: File?, private val openPreloadedAssetsZip: () -> InputStream) {
    companion object {
        private const val OUTPUT_FILE_DIRECTORY_NAME = "deviceinfo"
        private const val OUTPUT_FILE_NAME = "device_info.zip"
    }

    /**
     * When a copy exists, assetsPreloaded runs only from the SDK callback, so completion depends
     * on the SDK reporting a status.
     */
    fun preloadAssets(britetixConnectionManager: BritetixConnectionManager, assetsPreloaded: () -> Unit) {
        val copyOfFile = copyDeviceInfoToExternalStorage()
        if (copyOfFile != null) {
            val deviceInfoFilePath = copyOfFile.absolutePath
            log("Preloading device info with zip at path: $deviceInfoFilePath")
            britetixConnectionManager.preloadDeviceInfo(
                deviceInfoFilePath,
                object : AsyncResult<BritetixError> {
                    override fun onProvided(e: BritetixError) {
                        this@AssetPreloader.log("Preload status: $e")
                        // The zip is only needed for the preload call, so it is removed before the
                        // caller is notified.
                        copyOfFile.delete()
                        assetsPreloaded()
                    }
                }
            )
        } else {
            assetsPreloaded()
        }
    }

    private fun copyDeviceInfoToExternalStorage(): File? {
        var outputFile: File? = null

        val directory = File(externalAssetFileDirectory, OUTPUT_FILE_DIRECTORY_NAME)
        // mkdirs returns false when the folder already exists, so the "not created" log does not
        // by itself mean a failure.
        if (directory.mkdirs()) {
            log("directory created")
        } else {
            log("directory not created")
        }

        var input: InputStream? = null
        var output: FileOutputStream? = null
        try {
            outputFile = File(directory, OUTPUT_FILE_NAME)

            if (outputFile.exists()) {
                outputFile.delete()
            }
            input = openPreloadedAssetsZip()
            output = FileOutputStream(outputFile)

            // read returns -1 at end of stream, which ends the loop. A 2500-byte zip is written as
            // 1024, 1024 and 452 bytes.
            val buffer = ByteArray(1024)
            var read: Int = input.read(buffer)
            while (read > 0) {
                output.write(buffer, 0, read)
                read = input.read(buffer)
            }
        } catch (e: Exception) {
            loge("error copying file: " + e.message)
        } finally {
            input?.close()
            output?.close()
        }

        return outputFile
    }
}
