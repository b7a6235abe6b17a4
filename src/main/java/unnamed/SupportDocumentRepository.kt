/*
 * Downloads a device's user manual as bytes. getUserManual asks the support API for the device's
 * documents, picks a User Manual url for the locale with an en-us fallback, and then fetches that
 * url over OkHttp through the Firebase Performance wrapper. Each step reports through Result, and
 * the first failure ends the chain. The work runs in a coroutine launched on dispatcher, and the
 * suspended caller resumes once, on whichever path finishes.
 */
package unnamed

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SupportDocumentRepository(
    private val api: SupportApi,
    private val httpClient: OkHttpClient,
    private val dispatcher: CoroutineContext = Dispatchers.Default,
) : SupportDocumentSource {

    private fun fetchDataFromUrl(url: String): Result<ByteArray> {
        val fullUrl = "https:$url"

        val request = Request.Builder()
            .url(fullUrl)
            .build()

        // An IOException becomes null here, then the generic failure below.
        val response = try {
            FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
        } catch (noEx: IOException) {
            Log.e("AcmeAssetService", "okHttp request failed")
            null
        }
        if (response == null) {
            return Result.failure(Exception("Http request failed"))
        }
        return if (response.isSuccessful) {
            // A successful response without a body yields an empty array, not a failure.
            response.body?.bytes()?.let {
                Result.success(it)
            } ?: Result.success(ByteArray(0))
        } else {
            Result.failure(Exception("Unknown error"))
        }
    }

    /**
     * The first pass compares the lowercased locale, then each entry of locales, and returns the
     * first manual matching either; the fallback needs locale to equal "en-us" exactly. For
     * "sv-se", manuals with locales "EN-US" then "SV-SE" yield the second url, while with no match
     * "EN-US" fails the fallback and null comes back.
     */
    private fun pickManualForLocale(
        documents: List<SupportDocument>,
        locale: String,
    ): String? {
        // Filter only User Manual entries
        val manuals = documents.filter { it.documentType == "User Manual" }

        // Try to find locale match (e.g. sv-se, en-us etc.)
        for (doc in manuals) {
            val kind = doc.locale?.lowercase(Locale.getDefault())
            if (kind == locale) return doc.url

            val variants = doc.locales
            if (variants?.any { it == locale } == true) {
                return doc.url
            }
        }

        // Fallback to en-us
        for (doc in manuals) {
            if (doc.locale == "en-us") return doc.url
        }

        return null
    }

    /**
     * A missing body counts as an empty list; error responses and any thrown exception turn into
     * failures.
     */
    suspend fun getSupportDocuments(
        pid: String,
        region: String,
    ): Result<List<SupportDocument>> = try {
        val response = api.fetchSupportDocuments(pid, region)
        if (response.isSuccessful) {
            Result.success(response.body() ?: emptyList())
        } else {
            Log.d("AcmeAssetService", "getSupportDocuments error: ${response.errorBody()}")
            Result.failure(Exception(response.errorBody()?.toString() ?: "null"))
        }
    } catch (e: Exception) {
        Log.d("AcmeAssetService", "getSupportDocuments exception: ${e.message}")
        Result.failure(e)
    }

    override suspend fun getUserManual(
        deviceId: String?,
        modelId: String?,
        region: String,
        locale: String,
    ): Result<ByteArray> = suspendCoroutine { continuation ->
        CoroutineScope(dispatcher).launch {
            // A null deviceId is sent as an empty string.
            val result = getSupportDocuments(deviceId ?: "", region)
            result.exceptionOrNull()?.let {
                Log.e("AcmeAssetService", "getUserManual failure: ${it.message}")
                continuation.resume(Result.failure(it))
                return@launch
            }
            // Cannot throw, since a failure already returned above.
            val docs = result.getOrThrow()
            val chosenUrl = pickManualForLocale(docs, locale)
            if (chosenUrl == null) {
                continuation.resume(Result.failure(Exception("User manual not found.")))
                return@launch
            }

            val fetchResult = fetchDataFromUrl(chosenUrl)
            fetchResult.exceptionOrNull()?.let {
                Log.e("AcmeAssetService", "fetchDataFromUrl failure: ${it.message}")
                continuation.resume(Result.failure(it))
                return@launch
            }
            continuation.resume(Result.success(fetchResult.getOrThrow()))
        }
    }
}
