/*
 * Fetches firmware release lists, firmware files, type-approval URLs and language packs from the
 * delivery service API, and wraps every outcome in a Result so that callers get a failure value
 * instead of an exception. Downloads go through writeFile, which makes a folder under the app's
 * external cache, rejects any name whose canonical path leaves that folder, streams the body to
 * disk and then checks that the file is listed there. getLatestFirmwareForPid runs a "Latest" list
 * query and then calls getFirmwareForPid, and both list queries share getFirmwareInfo.
 */
package com.britetix.jabraassetservice.data.remote

import android.content.Context
import android.util.Log
import com.google.gson.internal.LinkedTreeMap
import com.britetix.jabraassetservice.data.model.firmware.Releases
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.ResponseBody

internal class FirmwareRemoteDataSourceImpl(
    private val britetixFirmwareDeliveryServiceApi: BritetixFirmwareDeliveryServiceApi,
    private val context: Context,
) : FirmwareRemoteDataSource {
    /**
     * Fixed at construction; writeFile and isInsideDownloadDir resolve paths against this string,
     * while createDownloadDirIfNeeded builds the same folder from context.externalCacheDir and
     * FOLDER_NAME.
     */
    private val downloadDir = "${context.externalCacheDir}/$FOLDER_NAME"

    /**
     *  Fetches all of the firmware releases available for a product.
     */
    override suspend fun getFirmwareListForPid(vendorId: String, pId: String): Result<Releases> =
        getFirmwareInfo(vendorId, pId)

    /**
     * Fetches only the latest firmware release information.
     */
    override suspend fun getLatestFirmwareInfoForPid(vendorId: String, pId: String): Result<Releases> =
        getFirmwareInfo(vendorId, pId, true)

    /**
     * Downloads the firmware file for a given product and writes it to the download directory.
     */
    override suspend fun getFirmwareForPid(
        vendorId: String,
        pId: String,
        version: String,
        language: String,
        partialUpdate: Boolean,
    ): Result<String> {
        // Only a partial update sends a named request type; a full download passes an empty
        // string.
        val requestType = if (partialUpdate) "Partial" else ""

        return try {
            val response = britetixFirmwareDeliveryServiceApi.getFirmwareForThePid(
                pId,
                version,
                vendorId,
                language,
                requestType
            )

            if (response.isSuccessful) {
                // Takes everything after the first "=" in the header, without surrounding quotes,
                // so "attachment; filename=fw.zip" gives "fw.zip"; a missing header or one without
                // "=" gives "" and the download is reported as not written.
                val filename = response.headers()["content-disposition"]?.substringAfter("=", "")?.removeSurrounding("\"") ?: ""
                // The empty-name check short-circuits, so no file is opened when the header gave
                // no usable name.
                if (filename != "" && writeFile(response.body(), filename)) {
                    Result.success(filename)
                } else {
                    Result.failure(Exception("File not written."))
                }
            } else
                Result.failure(Exception("${response.errorBody()}"))
        } catch (e: Exception) {
            Log.e("BritetixAssetService", "getFirmwareForPid exception: ${e.message}")
            Result.failure(e)
        }
    }

    /**
     * Performs two tasks:
     *   1. Makes a call to getFirmwareListForProduct to retrieve the latest firmware's version
     *       and fileName.
     *   2. Makes a call to getFirmwareForPid to download the latest firmware using the information
     *       retrieved in the first step.
     */
    override suspend fun getLatestFirmwareForPid(
        vendorId: String,
        pId: String,
        language: String,
    ): Result<String> {
        return try {
            val response = britetixFirmwareDeliveryServiceApi.getFirmwareListForProduct(
                pId,
                vendorId,
                "Latest"
            )

            if (response.isSuccessful) {
                // A successful response with no body is a failure and makes no download attempt.
                val releases = response.body() ?: return Result.failure(Exception("Firmware not found."))
                // Only the first release is read; an empty list throws IndexOutOfBoundsException,
                // which the catch below returns as a failure.
                val fileName = releases.releases[0].fileName
                val version = releases.releases[0].version

                // The file is written under the name from the content-disposition header, but on
                // success this method returns the release's fileName from the list.
                val getResponse = getFirmwareForPid(vendorId, pId, version, language, false)

                if (getResponse.isSuccess)
                    Result.success(fileName)
                else
                    Result.failure(Exception("Response: not successful."))
            } else
                Result.failure(Exception("${response.errorBody()}"))
        } catch (e: Exception) {
            Log.e("BritetixAssetService", "getFirmwareForPid exception: ${e.message}")
            Result.failure(e)
        }
    }

    /**
     * Fetches the type approval for a PID and fwVersion and returns the "url" entry of its
     * first asset.
     */
    override suspend fun getRegulatoryUrlForPid(vendorId: String, pId: String, type: String, fwVersion: String): Result<String> {
        return try {
            val response = britetixFirmwareDeliveryServiceApi.getTypeApproval(
                pId,
                vendorId,
                type,
                fwVersion
            )

            if (response.isSuccessful) {
                val typeApproval =
                    response.body() ?: return Result.failure(Exception("${response.errorBody()}"))

                // Only the first generalized asset is used, and an empty list throws into the
                // catch below.
                val assetInfo = typeApproval.generalizedAssets[0].assetList.assetInfo
                // Only a LinkedTreeMap is accepted; casting its "url" value to String throws when
                // the entry is missing or is not a string, and the catch turns that into a
                // failure.
                return if (assetInfo is LinkedTreeMap<*, *>) {
                    Result.success(assetInfo["url"] as String)
                } else
                    Result.failure(Exception("Error parsing json."))
            } else {
                Log.e("BritetixAssetService", Exception("${response.errorBody()}").toString())
                Result.failure(Exception("${response.errorBody()}"))
            }
        } catch (e: Exception) {
            Log.e("BritetixAssetService", "getTypeApprovalForPid exception: ${e.message}")
            Result.failure(e)
        }
    }

    /**
     * Downloads a language pack and writes it to the download directory under fileName.
     */
    override suspend fun getLanguagePack(downloadUrl: String, fileName: String): Result<String> {
        return try {
            var url = downloadUrl
            if (url.contains("v4/assets/"))
                url =
                    url.substringAfter("v4/assets/").let {
                        it.substring(0, it.length - 1)
                    }

            val response = britetixFirmwareDeliveryServiceApi.getLanguagePack(url)

            if (response.isSuccessful) {
                if (writeFile(response.body(), fileName)) {
                    Result.success(fileName)
                } else
                    Result.failure(Exception("File not written."))
            } else {
                Result.failure(Exception("${response.errorBody()}"))
            }
        } catch (e: Exception) {
            Log.e("BritetixAssetService", "getLanguagePack exception: ${e.message}")
            Result.failure(e)
        }
    }

    /**
     * Shared by both list queries: "Latest" asks for only the newest release and an empty string
     * asks for all of them, and a successful response with no body is a failure.
     */
    private suspend fun getFirmwareInfo(
        vendorId: String,
        pId: String,
        onlyLatestFirmwareInfo: Boolean = false,
    ): Result<Releases> {
        val releaseType = if (onlyLatestFirmwareInfo) "Latest" else ""

        return try {
            val response = britetixFirmwareDeliveryServiceApi.getFirmwareListForProduct(
                pId = pId,
                vendorId = vendorId,
                ret = releaseType
            )

            if (response.isSuccessful) {
                response.body()?.let { releases ->
                    Result.success(releases)
                } ?: Result.failure(Exception("getFirmwareListForPid - no releases."))
            } else {
                Result.failure(Exception("${response.errorBody()}"))
            }
        } catch (e: Exception) {
            Log.e("BritetixAssetService", "getFirmwareListForPid exception: ${e.message}")
            Result.failure(e)
        }
    }

    /**
     * Returns true only if a file named fileName shows up in downloadDir after the copy. Only
     * IOException is caught here, so other exceptions reach the calling method's own catch.
     */
    private fun writeFile(body: ResponseBody?, fileName: String): Boolean {
        return try {
            createDownloadDirIfNeeded()
            val downloadPath = "$downloadDir/$fileName"
            // A name such as "../x.bin" resolves outside the folder and is rejected before any
            // file is opened.
            if (!isInsideDownloadDir(File(downloadPath))) {
                Log.e(TAG, "File not written: $fileName is outside of the download directory")
                return false
            }

            // The output file is created even when there is no body to copy.
            body?.byteStream().use { input ->
                FileOutputStream(File(downloadPath)).use { output ->
                    input?.copyTo(output)
                }
            }

            // A null listing or a missing name gives false, even when the copy itself did not
            // throw.
            val filesInDownloadDir = File(downloadDir).listFiles()
            filesInDownloadDir?.forEach { file ->
                if (file.name == fileName) return true
            }

            return false
        } catch (e: IOException) {
            Log.e(TAG, "File not written: $e")
            false
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. The trailing
     * separator stops a sibling such as "downloadedFirmwareOld/x" from matching the
     * "downloadedFirmware" prefix, and the folder itself does not count as inside.
     */
    private fun isInsideDownloadDir(file: File): Boolean {
        val basePath = File(downloadDir).canonicalPath + File.separator
        return file.canonicalPath.startsWith(basePath)
    }

    /**
     * mkdir returns false when the folder already exists, and writeFile ignores the result; if the
     * folder really is missing, the FileOutputStream in writeFile throws an IOException instead.
     */
    private fun createDownloadDirIfNeeded(): Boolean {
        return try {
            File(context.externalCacheDir, FOLDER_NAME).mkdir()
        } catch (e: Exception) {
            return false
        }
    }

    companion object {
        /**
         * Used only by writeFile; the other methods log under the literal "BritetixAssetService".
         */
        val TAG = FirmwareRemoteDataSourceImpl::class.simpleName
        const val FOLDER_NAME = "downloadedFirmware"
    }
}
