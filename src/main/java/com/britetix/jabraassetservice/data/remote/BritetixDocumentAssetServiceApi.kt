/*
 * Retrofit declaration that fetches support documents as a JSON list by pId and marketLocale. The
 * leading slash resolves the path from the host root.
 */
package com.britetix.jabraassetservice.data.remote

import com.britetix.jabraassetservice.data.model.Document
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface BritetixDocumentAssetServiceApi {

    @GET("/api/v1/support/documents")
    suspend fun getSupportDocuments(
        @Query("pId") pId: String,
        @Query("marketLocale") marketLocale: String
    ): Response<List<Document>>
}
