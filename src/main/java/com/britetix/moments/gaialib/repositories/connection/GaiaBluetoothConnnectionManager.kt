/*
 * Maps system Bluetooth broadcasts onto GaiaConnectionState values passed to
 * gaiaConnectionManagerStateListener. The adapter turning off and any profile disconnect become
 * DISCONNECTED, and a profile connect becomes CONNECTED. Every other state produces no callback.
 */
package com.britetix.moments.gaialib.repositories.connection

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

class GaiaBluetoothConnnectionManager {
    var gaiaConnectionManagerStateListener: (GaiaConnectionState) -> Unit = {}

    private val broadcastReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                // adapter state
                if (intent.action?.contains(BluetoothAdapter.ACTION_STATE_CHANGED) == true) {
                    // A missing extra defaults to -1 and matches nothing, and states other than
                    // STATE_TURNING_OFF, such as fully off or turning on, are ignored.
                    when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                        BluetoothAdapter.STATE_TURNING_OFF -> {
                            gaiaConnectionManagerStateListener(GaiaConnectionState.DISCONNECTED)
                        }
                    }
                } else {
                    // profile state
                    when (intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1)) {
                        // A2DP and headset changes both arrive here, so one device change can
                        // produce two identical callbacks.
                        BluetoothProfile.STATE_DISCONNECTED -> {
                            gaiaConnectionManagerStateListener(GaiaConnectionState.DISCONNECTED)
                        }
                        BluetoothProfile.STATE_CONNECTED -> {
                            gaiaConnectionManagerStateListener(GaiaConnectionState.CONNECTED)
                        }
                    }
                }
            }
        }

    fun startGaiaConnectionListener(context: Context) {
        val intentFilter = IntentFilter(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
        intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)

        // Each call registers the same receiver object, exported, for the three actions.
        ContextCompat.registerReceiver(context, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED)
    }
}
