/*
 * Contract for checking whether the device has connectivity, given an Android Context.
 */
package com.britetix.moments.alexalib.network.util

import android.content.Context

internal interface NetworkUtils {
    fun isConnected(context: Context): Boolean
}
