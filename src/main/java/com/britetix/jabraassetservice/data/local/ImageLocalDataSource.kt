/*
 * Declares a lookup that turns a bundled image name into a URI string.
 */
package com.britetix.jabraassetservice.data.local

import android.content.Context

interface ImageLocalDataSource {
    suspend fun getImageFromLocalStorage(
        imageIdentifier: String,
        context: Context,
        appId: String
    ): Result<String>
}
