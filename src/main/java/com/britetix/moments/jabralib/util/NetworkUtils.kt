package com.britetix.moments.jabralib.util

/**
 * Internal, so only jabralib code can use or implement this check.
 */
internal interface NetworkUtils {
    fun isConnected(): Boolean
}
