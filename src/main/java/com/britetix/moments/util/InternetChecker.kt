/*
 * Reports whether the device has a network. It uses the capabilities API on newer SDK levels and
 * falls back to the older network-info API on the rest.
 */
package com.britetix.moments.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.britetix.moments.app.MomentsApp

class InternetChecker {
    fun isNetworkConnected(): Boolean {
        val connectivityManager =
            MomentsApp.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The comparison is strict, so a device on exactly Q takes the legacy branch.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // A null active network or missing capabilities yields false. Only Wi-Fi or cellular
            // transports count, so an Ethernet-only network returns false.
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    )
                }
                ?: false
        } else {
            val activeNetwork = connectivityManager.activeNetworkInfo
            // A network that is still connecting also counts as connected.
            activeNetwork != null && activeNetwork.isConnectedOrConnecting
        }
    }
}
