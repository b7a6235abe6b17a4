/*
 * Declares the remote document operations: downloading a user manual's bytes, listing support
 * documents for a pId and market locale, and resolving a user manual's URL, each wrapped in
 * Result.
 */
package com.britetix.jabraassetservice.data.remote

import com.britetix.jabraassetservice.data.model.Document

internal interface DocumentRemoteDataSource {

    suspend fun getUserManual(
        pId: String,
        skuId: String,
        marketLocale: String,
        languageCode: String
    ): Result<ByteArray>

    suspend fun getSupportDocuments(
        pId: String,
        marketLocale: String
    ): Result<List<Document>>

    suspend fun getUserManualUrl(
        pId: String,
        marketLocale: String,
        languageCode: String
    ): Result<String?>

}
