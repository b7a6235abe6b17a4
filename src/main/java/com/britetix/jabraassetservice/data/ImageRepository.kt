package com.britetix.jabraassetservice.data

import android.content.Context

internal interface ImageRepository {
    /**
     * Deprecated.
     * Use [getImagePath] to get the image url or [getPlaceholderId] to get the placeholder id.
     */
    suspend fun getImage(imageIdentifier: String, context: Context, applicationID: String): Result<String>

    /**
     * Returns a plain String rather than a Result, so callers get no failure signal.
     */
    suspend fun getImagePath(imageIdentifier: String, context: Context, applicationID: String): String

    /**
     * Resolves a bundled drawable resource, not a downloaded image.
     */
    suspend fun getPlaceholderId(imageIdentifier: String, context: Context, applicationID: String): Int
}
