/*
 * Resolves a drawable resource name to an android.resource URI string. It returns a failure when
 * the name is unknown or when the lookup throws.
 */
package com.britetix.jabraassetservice.data.local

import android.content.Context
import android.net.Uri

internal class ImageLocalDataSourceImpl : ImageLocalDataSource {
    override suspend fun getImageFromLocalStorage(
        imageIdentifier: String,
        context: Context,
        appId: String
    ): Result<String> = try {
        val resourceId =
            context.resources.getIdentifier(imageIdentifier, "drawable", context.packageName)
        val url = getURLForResource(resourceId, appId)
        url?.let {
            Result.success(it)
        } ?: Result.failure(Exception("resourceID not found"))
    } catch (e: Exception) {
        Result.failure(e)
    }

    private fun getURLForResource(resourceId: Int, appId: String) =
        if (resourceId == 0) {
            null
        } else {
            Uri.parse("android.resource://$appId/$resourceId").toString()
        }

}
