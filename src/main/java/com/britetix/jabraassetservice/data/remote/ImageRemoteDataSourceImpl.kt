/*
 * Turns an image identifier into a URL by requesting the image and returning the address of the
 * request behind the final response. That address reflects any redirects OkHttp followed.
 */
package com.britetix.jabraassetservice.data.remote

import android.util.Log

class ImageRemoteDataSourceImpl(private val britetixImageAssetServiceApi: BritetixImageAssetServiceApi) :
    ImageRemoteDataSource {

    override suspend fun fetchImage(imageIdentifier: String): Result<String> {
        return try {
            // The .png suffix is added here, so "abc" requests images/abc.png.
            val response = britetixImageAssetServiceApi.getImageResource("$imageIdentifier.png")
            if (response.isSuccessful) {
                val imageUrl = response.raw().request.url.toUrl().toString()
                Result.success(imageUrl)
            } else {
                Log.d("BritetixAssetService", "fetchImage error: ${response.errorBody()}")
                Result.failure(Exception(response.errorBody().toString()))
            }
        } catch (e: Exception) {
            Log.d("BritetixAssetService", "fetchImage exception: ${e.message}")
            Result.failure(e)
        }
    }
}
