/*
 * Handles assets that failed to load for lack of internet. It posts a notice, posts it again each
 * time the app returns to the foreground, and retries the headset connection once a network with
 * internet capability is available. If a connection already exists, the retry happens at once.
 * Otherwise a network callback is registered, and on its first onAvailable it retries, unregisters
 * itself and removes the lifecycle observer.
 */
package com.britetix.moments.ui.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.MomentsAppLifecycle
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.util.NotificationCenter

object NoAssetsAvailableResolver {

    private val connectivityManager by lazy {
        MomentsApp.context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    /**
     * Matches any network that declares internet capability, without requiring that capability to
     * be validated.
     */
    private val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            NoAssetsAvailableResolver.log("========> Internet connected")
            retryHsConnection()
            // After the first available network the callback is gone, so a later outage is watched
            // only if resolve is called again.
            unregisterConnectivityReceiver()
            MomentsAppLifecycle.removeObserver(::onAppLifecycleChange)
        }
    }

    /**
     * Checks for a Wi-Fi or cellular connection, using NetworkInfo on API 29 and below.
     */
    @Suppress("DEPRECATION")
    private fun hasNetworkConnection(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
            as ConnectivityManager
        // Above Q the active network's transports decide the result, and a missing network or
        // missing capabilities gives false.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            val network = connectivityManager.activeNetwork
            connectivityManager.getNetworkCapabilities(network)?.let {
                // Only Wi-Fi and cellular count, so any other transport on its own gives false.
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            } ?: false
        } else connectivityManager.activeNetworkInfo?.state == NetworkInfo.State.CONNECTED
    }

    private var receiverRegistered = false

    fun resolve() {
        NotificationCenter.post(NotificationCenter.Type.ASSETS_FAILED_NO_INTERNET)
        // Reposts the notice each time the app returns to the foreground, until a network is up.
        MomentsAppLifecycle.addObserver(::onAppLifecycleChange)
        if (hasNetworkConnection(MomentsApp.context)) {
            // The failure notice was already posted above even on this path; only the foreground
            // reposting is stopped here.
            retryHsConnection()
            MomentsAppLifecycle.removeObserver(::onAppLifecycleChange)
        } else registerConnectivityReceiver()
    }

    private fun onAppLifecycleChange(state: MomentsAppLifecycle.State) {
        when (state) {
            MomentsAppLifecycle.State.FOREGROUND ->
                NotificationCenter.post(NotificationCenter.Type.ASSETS_FAILED_NO_INTERNET)
            MomentsAppLifecycle.State.BACKGROUND -> { /* do nothing */ }
        }
    }

    private fun registerConnectivityReceiver() {
        if (!receiverRegistered) {
            // Set before registering, so repeated resolve calls while offline register the
            // callback only once.
            receiverRegistered = true
            log("Registering CONNECTIVITY_ACTION broadcast receiver")
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
        }
    }

    private fun retryHsConnection() {
        HeadsetManager.retryHeadsetConnection()
    }

    private fun unregisterConnectivityReceiver() {
        if (receiverRegistered) {
            receiverRegistered = false
            log("Unregistering CONNECTIVITY_ACTION broadcast receiver")
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }
}
