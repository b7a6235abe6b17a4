/*
 * Turns Android broadcast intents into BtDeviceConnectionBroadcast values. Only intents that pass
 * the SDK connection-event check are examined, and each recognised event is forwarded to
 * HeadsetManager as the matching singleton object.
 */
package com.britetix.moments.jabralib.connections.broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.util.isHeadsetConnectedEvent
import com.britetix.moments.jabralib.util.isHeadsetDisconnectedEvent
import com.britetix.moments.jabralib.util.isBritetixConnectionEvent

/**
 * Routes connection intents from the Britetix SDK to HeadsetManager. All other intents are ignored.
 */
class BritetixSDKDeviceConnectionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {

        if (intent.isBritetixConnectionEvent()) {
            // The connected check runs first, so an intent matching both checks is reported as
            // connected; a connection event matching neither is dropped.
            when {
                intent.isHeadsetConnectedEvent() -> {
                    HeadsetManager.onDeviceConnectionBroadcast(BtDeviceConnectionBroadcast.BtDeviceConnected)
                }
                intent.isHeadsetDisconnectedEvent() -> {
                    HeadsetManager.onDeviceConnectionBroadcast(BtDeviceConnectionBroadcast.BtDeviceDisconnected)
                }
                else -> Unit
            }
        }
    }
}
