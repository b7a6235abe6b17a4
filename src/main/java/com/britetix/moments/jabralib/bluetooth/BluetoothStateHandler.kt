package com.britetix.moments.jabralib.bluetooth

import androidx.annotation.Keep

/**
 * Bluetooth state handler
 */
@Keep
interface BluetoothStateHandler {
    /**
     * Add Bluetooth state change listener
     */
    fun addBluetoothStateChangeListener(listener: (BluetoothState) -> Unit)

    /**
     * Remove Bluetooth state change listener
     */
    fun removeBluetoothStateChangeListener(listener: (BluetoothState) -> Unit)

    /**
     * Returns BluetoothOn or BluetoothOff only. Intermediate turning states are never exposed.
     */
    fun getBluetoothState(): BluetoothState
}
