/*
 * Bluetooth-link state for a BritetixDevice. Unlike BritetixDeviceConnectionState, its Error holds
 * the raw SDK BritetixError rather than a DeviceConnectionError.
 */
package com.britetix.moments.jabralib.connections.state

import com.britetix.sdk.api.BritetixDevice
import com.britetix.sdk.api.BritetixError

sealed class DeviceBTConnectionState(val britetixDevice: BritetixDevice) {
    class BluetoothConnected(britetixDevice: BritetixDevice) : DeviceBTConnectionState(britetixDevice)
    class BluetoothDisconnected(britetixDevice: BritetixDevice) : DeviceBTConnectionState(britetixDevice)
    class Error(
        britetixDevice: BritetixDevice,
        val error: BritetixError
    ) : DeviceBTConnectionState(britetixDevice)

    /**
     * Example: an Error for a device with id 7 prints "Error (id: 7) - britetixError: " followed
     * by the error's name; the other states omit that suffix.
     */
    override fun toString(): String =
        javaClass.simpleName + " (id: ${this.britetixDevice.id})" +
                (if (this is Error) " - britetixError: ${error.name}" else "")

}
