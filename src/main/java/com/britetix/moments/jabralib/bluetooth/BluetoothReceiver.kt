/*
 * Receives adapter state broadcasts and maps them to BluetoothState for the callback given at
 * construction, and can also read the state straight from the default adapter.
 */
package com.britetix.moments.jabralib.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class BluetoothReceiver(
    private val listener: (newState: BluetoothState) -> Unit,
) : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        val state =
            intent.getIntExtra(
                BluetoothAdapter.EXTRA_STATE,
                BluetoothAdapter.ERROR,
            )
        // Only the final OFF and ON states reach the listener; turning-on, turning-off and a
        // missing extra (the ERROR default) are dropped.
        when (state) {
            BluetoothAdapter.STATE_OFF -> {
                listener.invoke(BluetoothState.BluetoothOff)
            }
            BluetoothAdapter.STATE_ON -> {
                listener.invoke(BluetoothState.BluetoothOn)
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun getBluetoothState(): BluetoothState {
        // Counts as on only if the adapter is enabled and fully in STATE_ON; a device with no
        // default adapter reads as off.
        val isEnabled =
            BluetoothAdapter.getDefaultAdapter()?.let { bluetoothAdapter ->
                bluetoothAdapter.isEnabled && (bluetoothAdapter.state == BluetoothAdapter.STATE_ON)
            } ?: run {
                false
            }

        if (isEnabled) {
            return BluetoothState.BluetoothOn
        }
        return BluetoothState.BluetoothOff
    }
}
