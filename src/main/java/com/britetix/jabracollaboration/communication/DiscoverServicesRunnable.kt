/*
 * Wraps gatt.discoverServices in a Runnable so discovery can be scheduled later.
 */
package com.britetix.jabracollaboration.communication

import android.bluetooth.BluetoothGatt

/**
 * Runnable to start service discovery.
 */
internal class DiscoverServicesRunnable(private val gatt: BluetoothGatt) : Runnable {

    override fun run() {
        gatt.discoverServices()
    }
}
