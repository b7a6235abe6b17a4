/*
 * Handles asset loading that failed for lack of internet. resolve posts the failure notice and
 * adds a foreground observer that posts it again each time the app returns to the foreground. If a
 * network is already connected, it retries the headset connection at once and removes that
 * observer. Otherwise it registers a connectivity receiver on the application context. The first
 * broadcast that finds a connection retries, unregisters the receiver and removes the observer.
 * receiverRegistered keeps register and unregister calls paired.
 */
package com.britetix.moments.ui.moments.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.MomentsAppLifecycle
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.log.Logg
import com.britetix.moments.ui.util.NotificationCenter

object NoAssetsAvailableResolver {

    /**
     * Stops a second offline resolve from registering again, and stops unregisterReceiver from
     * being called on a receiver that is not registered, which throws.
     */
    private var receiverRegistered = false

    private val networkConnectionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Connectivity broadcasts also arrive on disconnects, so the active network is checked
            // again rather than trusting the broadcast alone.
            if (intent.extras != null && hasNetworkConnection(context)) {
                this@NoAssetsAvailableResolver.log("========> Internet connected")
                retryHsConnection()
                unregisterConnectivityReceiver()
                MomentsAppLifecycle.removeObserver(this@NoAssetsAvailableResolver::onAppLifecycleChange)
            }
        }
    }

    fun resolve() {
        NotificationCenter.post(NotificationCenter.Type.ASSETS_FAILED_NO_INTERNET)
        // Added before the check, so foreground re-posts happen only while the code waits for a
        // network.
        MomentsAppLifecycle.addObserver(this@NoAssetsAvailableResolver::onAppLifecycleChange)
        if (hasNetworkConnection(MomentsApp.context)) {
            retryHsConnection()
            MomentsAppLifecycle.removeObserver(this@NoAssetsAvailableResolver::onAppLifecycleChange)
        } else registerConnectivityReceiver()
    }

    private fun registerConnectivityReceiver() {
        if (!receiverRegistered) {
            receiverRegistered = true
            Logg.d(this, "Registering CONNECTIVITY_ACTION broadcast receiver")
            MomentsApp.context.registerReceiver(networkConnectionReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    private fun unregisterConnectivityReceiver() {
        if (receiverRegistered) {
            receiverRegistered = false
            Logg.d(this, "Unregistering CONNECTIVITY_ACTION broadcast receiver")
            MomentsApp.context.unregisterReceiver(networkConnectionReceiver)
        }
    }

    private fun hasNetworkConnection(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // With no active network, activeNetworkInfo is null and the comparison gives false.
        return activeNetwork?.state == NetworkInfo.State.CONNECTED
    }

    private fun retryHsConnection() {
        HeadsetManager.retryHeadsetConnection()
    }

    /**
     * Only FOREGROUND re-posts the notice, so the user sees the failure again after coming back to
     * the app.
     */
    fun onAppLifecycleChange(state: MomentsAppLifecycle.State) {
        when (state) {
            MomentsAppLifecycle.State.FOREGROUND -> NotificationCenter.post(NotificationCenter.Type.ASSETS_FAILED_NO_INTERNET)
            else -> Unit // Do nothing
        }
    }
}
