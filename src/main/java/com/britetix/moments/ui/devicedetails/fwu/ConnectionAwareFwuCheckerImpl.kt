/*
 * Runs a device's firmware-update check at once when a network is up, and otherwise postpones it
 * until a connectivity broadcast reports a connection. checkFwu saves the device in a field that
 * the broadcast receiver reads later. It then registers the receiver on the application context.
 * The receiver unregisters itself after the check it runs.
 */
package com.britetix.moments.ui.devicedetails.fwu

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo

import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.devices.Device

class ConnectionAwareFwuCheckerImpl : ConnectionAwareFwuChecker {

    /**
     * Holds the device from the most recent checkFwu call. A second call made while waiting
     * changes which device the receiver checks.
     */
    private var device: Device? = null

    override fun checkFwu(device: Device) {
        this.device = device
        if (isNetworkConnected()) {
            device.checkFwu()
        } else {
            // No network yet: wait for a connectivity change and check for firmware updates once connected.
            MomentsApp.context.registerReceiver(
                connectionBroadcastReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }

    private val connectionBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts that arrive while still offline are ignored, and the receiver stays
            // registered for the next one.
            if (isNetworkConnected()) {
                device?.checkFwu()
                // The receiver is removed after a single check, so a later reconnect triggers
                // nothing until checkFwu registers it again.
                MomentsApp.context.unregisterReceiver(this)
            }
        }
    }

    private fun isNetworkConnected(): Boolean {
        val cm = MomentsApp.context.getSystemService(Context.CONNECTIVITY_SERVICE) as
            ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // A null active network counts as not connected. A network that is still connecting
        // already counts as connected.
        return activeNetwork?.isConnectedOrConnecting == true
    }
}
