/*
 * Fetches support documents from the asset service API and turns HTTP errors and thrown exceptions
 * into failed Results. Both manual lookups first load the support documents, then pick a manual
 * URL by language, with en-us as the fallback. getUserManual then downloads the file with a
 * blocking OkHttp call. Both lookups launch a coroutine on ioDispatcher and hand its outcome back
 * through suspendCoroutine. Each branch of their if/else resumes the continuation exactly once.
 */
package com.britetix.jabraassetservice.data.remote

import android.util.Log
import com.britetix.jabraassetservice.data.model.Document
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * ioDispatcher runs the coroutines launched by the two manual lookups. It defaults to
 * Dispatchers.IO because fetchDataFromUrl blocks its thread on execute.
 */
@Suppress("TooGenericExceptionCaught")
internal class DocumentRemoteDataSourceImpl(
    private val britetixDocumentAssetServiceApi: BritetixDocumentAssetServiceApi,
    private val okHttpClient: OkHttpClient,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : DocumentRemoteDataSource {

    override suspend fun getSupportDocuments(
        pId: String,
        marketLocale: String,
    ): Result<List<Document>> {
        // Any exception from the API call is caught and returned as a failure, so callers only
        // need to inspect the Result.
        return try {
            val result = britetixDocumentAssetServiceApi.getSupportDocuments(
                pId,
                marketLocale,
            )

            if (result.isSuccessful) {
                // A successful response with a null body becomes an empty list, not a failure.
                Result.success(result.body() ?: listOf())
            } else {
                Log.d("BritetixAssetService", "getSupportDocuments error: ${result.errorBody()}")
                Result.failure(Exception(result.errorBody().toString()))
            }
        } catch (e: Exception) {
            Log.d("BritetixAssetService", "getSupportDocuments exception: ${e.message}")
            Result.failure(e)
        }
    }

    /**
     * Runs three steps in order: list the support documents, choose a manual URL, then download
     * its bytes. A failure at any step is logged and returned, and a missing manual becomes a
     * failure with its own message.
     */
    override suspend fun getUserManual(
        pId: String,
        skuId: String,
        marketLocale: String,
        languageCode: String,
    ): Result<ByteArray> = suspendCoroutine { continuation ->
        CoroutineScope(ioDispatcher).launch {
            val getSupportDocResult = getSupportDocuments(pId, marketLocale)
            if (getSupportDocResult.isSuccess) {
                val fileUrl = getUserManualUrl(
                    documentList = getSupportDocResult.getOrThrow(),
                    languageCode = languageCode
                )
                if (fileUrl == null) {
                    continuation.resume(Result.failure(Exception("User manual not found.")))
                } else {
                    val fetchDataFromUrlResult = fetchDataFromUrl(url = fileUrl)
                    if (fetchDataFromUrlResult.isSuccess) {
                        continuation.resume(Result.success(fetchDataFromUrlResult.getOrThrow()))
                    } else {
                        Log.e("BritetixAssetService", "fetchDataFromUrl failure: ${fetchDataFromUrlResult.exceptionOrNull()?.message}")
                        // A failed Result always holds an exception, so the !! cannot throw here,
                        // and the original error is passed through unchanged.
                        continuation.resume(Result.failure(fetchDataFromUrlResult.exceptionOrNull()!!))
                    }
                }
            } else {
                Log.e("BritetixAssetService", "getUserManual failure: ${getSupportDocResult.exceptionOrNull()?.message}")
                continuation.resume(Result.failure(getSupportDocResult.exceptionOrNull()!!))
            }
        }
    }

    /**
     * Performs the same lookup as getUserManual but skips the download. Here a missing manual is a
     * success holding null, so callers must check for null themselves.
     */
    override suspend fun getUserManualUrl(
        pId: String,
        marketLocale: String,
        languageCode: String
    ): Result<String?> = suspendCoroutine { continuation ->
        CoroutineScope(ioDispatcher).launch {
            val getSupportDocResult = getSupportDocuments(pId, marketLocale)
            if (getSupportDocResult.isSuccess) {
                val fileUrl = getUserManualUrl(
                    documentList = getSupportDocResult.getOrThrow(),
                    languageCode = languageCode
                )
                continuation.resume(Result.success(fileUrl))
            } else {
                continuation.resume(Result.failure(getSupportDocResult.exceptionOrNull()!!))
            }
        }
    }

    /**
     * Returns the first user manual, in list order, whose lowercased languageCode equals the
     * argument or whose marketLocales contains it. Failing that, it returns the first manual whose
     * languageCode is exactly en-us, and otherwise null.
     */
    private fun getUserManualUrl(
        documentList: List<Document>,
        languageCode: String,
    ): String? {

        // Only documents whose documentType is exactly User Manual are candidates, and case
        // matters.
        val userManuals = documentList.filter { it.documentType == "User Manual" }

        // try finding document with languageCode
        userManuals.forEach { document ->
            if (document.languageCode?.lowercase(Locale.getDefault()) == languageCode) return document.fileUrl
            // The languageCode check above lowercases only the document's value, and this check is
            // case-sensitive. So an argument such as de-DE can match only through a marketLocales
            // entry of de-DE.
            document.marketLocales?.let {
                if (it.contains(languageCode)) return document.fileUrl
            }
        }

        //fallback to look for default en-us
        userManuals.forEach { document ->
            if (document.languageCode == "en-us") return document.fileUrl
        }

        // Reached when no manual matches the language and none is tagged en-us, which includes an
        // empty document list.
        return null
    }

    private fun fetchDataFromUrl(url: String): Result<ByteArray> {
        // The URL is prefixed with https: exactly as given, so fileUrl must arrive without a
        // scheme of its own.
        val request = Request.Builder()
            .url("https:$url")
            .build()
        var response: Response? = null

        // Only an I/O error becomes a failure result; any other exception from execute
        // propagates.
        try {
            response = okHttpClient.newCall(request).execute()
        } catch (ex: IOException) {
            Log.e("BritetixAssetService", "okHttp request failed")
        }

        // A null response means execute threw an IOException, which was logged and swallowed
        // above.
        return if (response == null) {
            Result.failure(Exception("Http request failed"))
        } else {
            if (response.isSuccessful) {
                // A successful response without a body yields an empty byte array, not a failure.
                // An I/O error while reading the body is a failure too.
                try {
                    Result.success(response.body?.bytes() ?: byteArrayOf())
                } catch (ex: IOException) {
                    Result.failure(ex)
                }
            } else {
                // A non-2xx response becomes a failure that carries neither the status code nor
                // the body.
                Result.failure(Exception("Unknown error"))
            }
        }
    }
}
