/*
 * Resolves a resource name to its id in the app's own package, logging and returning null both
 * when nothing is found and when lookup throws.
 */
package com.britetix.moments.jabralib.extensions

import android.content.Context
import com.britetix.moments.jabralib.util.loge

fun Context.getResId(resourceName: String, type: String = "string"): Int? {
    try {
        val id = resources.getIdentifier(resourceName, type, packageName)
        // getIdentifier returns 0 when nothing matches.
        if (id == 0) {
            loge("Failed to get resource with id: $resourceName")
            return null
        }
        return id
    } catch (e: Exception) {
        loge("Failed to get resource with id: $resourceName, exception: $e")
        return null
    }
}
