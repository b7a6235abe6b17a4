/*
 * Exposes BluetoothStateHandler by delegating to AndroidBluetoothStateHandler; listener changes
 * pass only when the nearby-devices check passed, and state reads always pass.
 */
package com.britetix.moments.jabralib.bluetooth

import android.content.Context
import com.britetix.moments.jabralib.bluetooth.util.NearbyDevicesPermissionChecker

/**
 * Bluetooth state handler
 */
internal class BluetoothStateHandlerImpl(context: Context) : BluetoothStateHandler {
    /**
     * Checked once at construction, so a permission granted later has no effect on this instance.
     */
    private val hasNearbyDevicesPermission = NearbyDevicesPermissionChecker().getPermission(context)

    private val bluetoothStateHandler = AndroidBluetoothStateHandler(context)

    override fun addBluetoothStateChangeListener(listener: (BluetoothState) -> Unit) {
        // Without the permission the listener is not added and does not get the initial state
        // either.
        if (hasNearbyDevicesPermission) {
            bluetoothStateHandler.addBluetoothStateChangeListener(listener)
        }
    }

    override fun removeBluetoothStateChangeListener(listener: (BluetoothState) -> Unit) {
        if (hasNearbyDevicesPermission) {
            bluetoothStateHandler.removeBluetoothStateChangeListener(listener)
        }
    }

    override fun getBluetoothState(): BluetoothState {
        return bluetoothStateHandler.getBluetoothState()
    }
}
