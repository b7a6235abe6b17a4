/*
 * Turns each broadcast it receives into a network-available or network-unavailable call on its
 * listener, judged by querying current connectivity rather than by reading the intent.
 */
package com.britetix.moments.alexalib.network.downchannel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.britetix.moments.alexalib.network.util.AndroidNetworkUtils

class ConnectionChangeReceiver(private val listener: NetworkStatusListener) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val isConnected = AndroidNetworkUtils().isConnected(context)
        if (isConnected) {
            listener.onNetworkAvailable()
        } else {
            listener.onNetworkUnavailable()
        }
    }
}
