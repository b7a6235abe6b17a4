/*
 * Tracks Bluetooth adapter on/off state: a receiver registered at construction pushes each state
 * broadcast to all listeners, and reads query the adapter directly.
 */
package com.britetix.moments.jabralib.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.IntentFilter
import androidx.annotation.Keep
import androidx.core.content.ContextCompat

/**
 * Android Bluetooth state handler
 */
@Keep
internal class AndroidBluetoothStateHandler(
    appContext: Context,
) {
    private val listeners = mutableSetOf<(BluetoothState) -> Unit>()
    /**
     * Declared before the init block, so it is already set when it is registered there.
     */
    private val bluetoothReceiver = BluetoothReceiver(::onBluetoothStateChanged)

    /**
     * The caller gets the current state at once; re-adding an equal listener keeps one set entry
     * but still triggers that immediate call.
     */
    fun addBluetoothStateChangeListener(block: (BluetoothState) -> Unit) {
        listeners.add(block)
        block.invoke(getBluetoothState())
    }

    fun removeBluetoothStateChangeListener(block: (BluetoothState) -> Unit) {
        listeners.remove(block)
    }

    fun getBluetoothState(): BluetoothState {
        return bluetoothReceiver.getBluetoothState()
    }

    private fun onBluetoothStateChanged(newState: BluetoothState) {
        listeners.forEach { it.invoke(newState) }
    }

    init {
        ContextCompat.registerReceiver(
            appContext,
            bluetoothReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
            // Receiver is not exported
            4,
        )
    }
}
