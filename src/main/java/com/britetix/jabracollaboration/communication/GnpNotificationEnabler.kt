/*
 * Turns on notifications for one characteristic. It writes the enable value to the
 * characteristic's descriptor with the fixed UUID, then registers the characteristic for local
 * notification delivery.
 */
package com.britetix.jabracollaboration.communication

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import java.util.UUID

/**
 * Enable notifications on bluetooth characteristic.
 */
@SuppressLint("MissingPermission")
internal class GnpNotificationEnabler(
    private val communicator: JCGnpBleCommunicator,
    private val characteristic: BluetoothGattCharacteristic,
    private val gatt: BluetoothGatt
) {

    fun run() {
        with(characteristic) {
            val descriptor = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
            getDescriptor(descriptor).apply {
                value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE

                gatt.writeDescriptor(this)
            }
        }

        // The descriptor write tells the remote device to notify; this call makes Android pass
        // those notifications to the GATT callback.
        gatt.setCharacteristicNotification(characteristic, true)
    }
}
