/*
 * isConnected fetches the connectivity service and the active network's capabilities, then answers
 * with the internet capability flag; if either lookup comes back empty, the answer is false.
 */
package com.britetix.moments.jabralib.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Reports whether the phone has a network with internet access.
 */
class AndroidNetworkUtils(private val context: Context) : NetworkUtils {
    override fun isConnected(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        // This checks only the declared internet capability, not whether the network was
        // validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
