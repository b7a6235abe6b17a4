/*
 * Turns an image identifier into something the app can show. getImage and getImagePath both check
 * local storage first, so a local copy is preferred over the network. Without one, getImage
 * fetches from the remote image service and getImagePath builds an asset-service URL instead.
 * getPlaceholderId looks up a bundled drawable resource by the same name. The local and remote
 * data sources are created once per instance, and the remote one wraps an API that NetworkHelper
 * makes with a new Gson.
 */
package com.britetix.jabraassetservice.data

import android.content.Context
import com.google.gson.Gson
import com.britetix.jabraassetservice.Cons
import com.britetix.jabraassetservice.data.local.ImageLocalDataSource
import com.britetix.jabraassetservice.data.local.ImageLocalDataSourceImpl
import com.britetix.jabraassetservice.data.remote.ImageRemoteDataSource
import com.britetix.jabraassetservice.data.remote.ImageRemoteDataSourceImpl
import com.britetix.jabraassetservice.data.remote.NetworkHelper

internal class ImageRepositoryImpl : ImageRepository {

    private val imageLocalDataSource: ImageLocalDataSource = ImageLocalDataSourceImpl()
    private val remoteImageDocumentDataSource: ImageRemoteDataSource =
        ImageRemoteDataSourceImpl(
            NetworkHelper.createBritetixImageAssetServiceApi(Gson())
        )

    @Deprecated(message = "Use getImagePath to get url or getPlaceholderId to get placeholder id")
    override suspend fun getImage(imageIdentifier: String, context: Context, applicationID: String): Result<String> {
        val localResult = imageLocalDataSource.getImageFromLocalStorage(
            imageIdentifier,
            context,
            applicationID
        )

        // Falls back to the remote service when the image is not stored locally
        return if (localResult.isSuccess) {
            localResult
        } else {
            val remoteResult = remoteImageDocumentDataSource.fetchImage(imageIdentifier)
            // On success the fetched value is rewrapped unchanged; on any failure the remote error
            // is dropped and replaced by a generic "Failed to fetch image" Throwable, so callers
            // cannot see the original cause.
            remoteResult.getOrNull()?.let { Result.success(it) } ?: Result.failure(Throwable("Failed to fetch image"))
        }
    }

    /**
     * Never fails: identifier "abc" without a local copy yields BRITETIX_IMAGE_ASSET_SERVICE_API_URL
     * + "images/abc.png".
     */
    override suspend fun getImagePath(imageIdentifier: String, context: Context, applicationID: String): String {
        val localResult = imageLocalDataSource.getImageFromLocalStorage(
            imageIdentifier,
            context,
            applicationID
        )
        // Without a local copy the image url at the asset service is returned
        return if (localResult.isSuccess) {
            // getOrThrow cannot throw here because isSuccess was checked just above.
            localResult.getOrThrow()
        } else {
            (Cons.BRITETIX_IMAGE_ASSET_SERVICE_API_URL + "images/" + imageIdentifier + ".png")
        }
    }

    override suspend fun getPlaceholderId(imageIdentifier: String, context: Context, applicationID: String): Int {
        // Android returns 0 when the package has no drawable with this name, so callers get 0
        // rather than an exception for an unknown identifier.
        return context.resources.getIdentifier(
            imageIdentifier, "drawable", context.packageName)
    }
}
