/*
 * Fetches firmware release lists, firmware files, type-approval URLs and language packs through
 * the API, and writes downloaded files into a folder under the app's external cache. Each public
 * method wraps its call in try/catch and returns a Result. A non-success HTTP response becomes a
 * failure whose message is the status code. Downloads go through saveResponseToFile, which creates
 * the folder, rejects names that resolve outside it, streams the body to disk and then checks that
 * the file is listed. getLatestFirmwareUrl looks up the latest release list and feeds its first
 * entry into downloadFirmware.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.google.gson.internal.LinkedTreeMap
import com.britetix.jabraassetservice.data.model.firmware.Releases
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class FirmwareRepositoryImpl  (private val api: FirmwareApi, private val context: Context) : FirmwareRepository {

    /**
     * This must name the same subfolder that createDownloadDir builds from externalCacheDir, since
     * files are written here after that method runs.
     */
    private val downloadDir: String = "${context.externalCacheDir}/downloadedFirmware"


    override suspend fun getLatestFirmwareList(model: String, region: String): Result<Releases> =
        getFirmwareListForPid(model, region, true)

    override suspend fun getFirmwareList(model: String, region: String): Result<Releases> =
        getFirmwareListForPid(model, region)

    private suspend fun getFirmwareListForPid(model: String, region: String, latest: Boolean = false): Result<Releases> {
        // The tag goes straight into the API call, so the two public list methods differ only in
        // this argument.
        val latestTag = if (latest) "Latest" else ""
        return try {
            val response = api.getFirmwareList(region, model, latestTag)
            if (response.isSuccessful) {
                val releases = response.body()
                // A successful response with a null body is still reported as a failure.
                releases?.let { Result.success(it) }
                    ?: Result.failure(Exception("getFirmwareListForPid - no releases."))
            } else {
                Result.failure(Exception("${response.code()}"))
            }
        } catch (e: Exception) {
            Log.e("BritetixAssetService", "getFirmwareListForPid exception: ${e.message}")
            Result.failure(e)
        }
    }

    private fun createDownloadDir() : Boolean {
        return try {
            val parentDir = context.externalCacheDir
            // mkdir returns false when the folder already exists, so the result does not show
            // whether the folder is usable, and saveResponseToFile ignores it.
            File(parentDir, "downloadedFirmware").mkdir()
        } catch (e : Exception){
            false
        }
    }

    private fun saveResponseToFile(body: ApiBody?, fileName: String) : Boolean{
        return try {
            createDownloadDir()
            val baseDir = File(downloadDir)
            val target = File(baseDir, fileName)
            // Comparing canonical paths blocks traversal. For example, "../x.bin" resolves beside
            // downloadedFirmware and lacks the base-plus-separator prefix, so it is rejected; a
            // name that resolves to the folder itself is rejected the same way.
            if (!target.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
                Log.e(TAG, "File not written: invalid file name")
                return false
            }
            val inputStream: InputStream? = body?.byteStream()

            // With a null body there is no input stream, but FileOutputStream still creates an
            // empty target file, which the listing check below then finds.
            inputStream.use { input ->
                FileOutputStream(target).use { output ->
                    input?.copyTo(output)
                }
            }

            val myDirectory = File(downloadDir)
            // Success is confirmed by an exact name match among the folder's entries, not by the
            // number of bytes copied.
            val files = myDirectory.listFiles()
            if (files != null) {
                for (file in files) {
                    val fileReceivedName = file.name
                    if (fileReceivedName == fileName) {
                        return true
                    }
                }
            }
            false
        } catch (e: IOException) {
            Log.e(TAG, "File not written: $e")
            false
        }
    }

    override suspend fun getLatestFirmwareUrl(
        model: String,
        region: String,
        version: String
    ): Result<String> {
        return try {
            val response = api.getFirmwareList(region, model, "Latest")
            if (response.isSuccessful) {
                val releases = response.body()
                releases?.let {
                    // An empty releases list throws here, and the outer catch turns that into a
                    // failure.
                    val latestFwFileName = releases.releases[0].fileName
                    val latestFwVersion = releases.releases[0].version
                    // The release's version becomes releaseVersion, the caller's version is passed
                    // as version, and partial is false. On success the file name from the release
                    // list is returned, not the name taken from the download header.
                    val result = downloadFirmware(model, region, latestFwVersion, version, false)
                    if (result.isSuccess) {
                        Result.success(latestFwFileName)
                    } else {
                        Result.failure(Exception("Response: not successful."))
                    }

                } ?: Result.failure(Exception("Firmware not found."))
            } else {
                Result.failure(Exception("${response.code()}"))
            }
        } catch (e: Exception) {
            Log.e("BritetixAssetService", "getFirmwareForPid exception: ${e.message}")
            Result.failure(e)
        }
    }

    override suspend fun downloadFirmware(
        model: String,
        region: String,
        releaseVersion: String,
        version: String,
        partial: Boolean
    ): Result<String> {
        return try {
            val partialTag = if (partial) "Partial" else ""
            val response =
                api.downloadFile(region, releaseVersion, model, version, partialTag)
            if (response.isSuccessful) {
                // The file name is the value after '=' in the Content-Disposition header, up to any
                // following ';' and without surrounding quotes
                val responseHeader =
                    response.headers().get("content-disposition")?.substringAfter("=", "")
                        ?.substringBefore(";")?.trim()?.trim('"') ?: ""
                // An empty header-derived name skips saving entirely, so a response without a
                // usable Content-Disposition is a failure.
                if (responseHeader != "" && saveResponseToFile(response.body(), responseHeader)) {
                    Result.success(responseHeader)
                } else Result.failure(Exception("File not written."))
            } else {
                Result.failure(Exception("${response.code()}"))
            }
        } catch (e: Exception) {
            Log.e("BritetixAssetService", "getFirmwareForPid exception: ${e.message}")
            Result.failure(e)
        }
    }

    override suspend fun getTypeApprovalUrl(
        model: String,
        region: String,
        version: String,
        pid: String
    ): Result<String> {
        return try {
            val response = api.getTypeApproval(
                region = region,
                model = model,
                version = version,
                pid = pid
            )
            if (response.isSuccessful) {
                val typeApproval = response.body()
                // A null body yields a failure carrying the status code, even though the response
                // was successful.
                typeApproval?.let {
                    // Only the first entry whose details type is TYPE_APPROVAL is used. A map
                    // payload is cast at "url", and a non-string value throws, which is caught
                    // below.
                    val payload = typeApproval.entries?.find { it.details?.type == "TYPE_APPROVAL" }?.details?.payload
                    when(payload) {
                        is LinkedTreeMap<*, *> -> Result.success(payload["url"] as String)
                        else -> Result.failure(Exception("Error parsing json."))
                    }
                } ?: Result.failure(Exception("${response.code()}"))
            } else {
                Log.e("BritetixAssetService", Exception("${response.code()}").toString())
                Result.failure(Exception("${response.code()}"))
            }
        } catch (e: Exception) {
            Log.e("BritetixAssetService", "getTypeApprovalForPid exception: ${e.message}")
            Result.failure(e)
        }
    }

    override suspend fun getLanguagePack(
        path: String,
        fileName: String
    ): Result<String> {
        return try {
            val assetPath = if (path.contains("v4/assets/")) {
                val subPath = path.substringAfter("v4/assets/")
                subPath.substring(0, subPath.length - 1)
            } else { path }
            val response = api.getLanguagePack(assetPath)
            if (response.isSuccessful) {
                if (saveResponseToFile(response.body(), fileName))
                    Result.success(fileName)
                else Result.failure(Exception("File not written."))
            } else {
                Result.failure(Exception("${response.code()}"))
            }
        } catch (e: Exception) {
            Log.e("BritetixAssetService", "getLanguagePack exception: ${e.message}")
            Result.failure(e)
        }
    }

    companion object {
        /**
         * Used only by saveResponseToFile's log calls; the other methods log under a literal tag.
         */
        private val TAG = FirmwareRepositoryImpl::class.simpleName
    }
}
