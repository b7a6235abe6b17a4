/*
 * Reports connected only when an active network exists and its capabilities include internet; no
 * active network or no capabilities yields null, which the == true check turns into false.
 */
package com.britetix.moments.alexalib.network.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

internal class AndroidNetworkUtils : NetworkUtils {
    override fun isConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
