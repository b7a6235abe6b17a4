/*
 * Image lookup whose relative path is appended to the base URL's own path. The Unit body is
 * discarded.
 */
package com.britetix.jabraassetservice.data.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface BritetixImageAssetServiceApi {

    @GET("images/{imageIdentifier}")
    suspend fun getImageResource(
        @Path("imageIdentifier") imageIdentifier: String,
    ): Response<Unit>
}
