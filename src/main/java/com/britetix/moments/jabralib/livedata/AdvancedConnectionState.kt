package com.britetix.moments.jabralib.livedata

import com.britetix.moments.jabralib.devices.Device

sealed class AdvancedConnectionState {
    /**
     * Objects print as their bare class name, such as BluetoothOff, not the default name with a
     * hash.
     */
    override fun toString(): String {
        return javaClass.simpleName
    }

    /**
     * Indicates that Bluetooth is turned off
     */
    object BluetoothOff : AdvancedConnectionState()

    /**
     * Indicates that Bluetooth is turned on
     */
    object BluetoothOn : AdvancedConnectionState()

    /**
     * Indicates that a supported device is connected
     */
    data class DeviceConnected(val device: Device) : AdvancedConnectionState() {
        override fun toString(): String {
            // Prints only the user-defined name, not the whole device.
            return DeviceConnected::class.java.simpleName +
                "(" + device.infoHandler.userDefinedName + ")"
        }
    }

    /**
     * Indicates that a Bluetooth device has been connected
     */
    object BTDeviceConnected : AdvancedConnectionState()

    /**
     * Indicates that a Bluetooth device has been disconnected
     */
    object BtDeviceDisconnected : AdvancedConnectionState()

    /**
     * Indicates that a device is being configured
     */
    data class DeviceConfiguring(val device: Device) : AdvancedConnectionState()

    /**
     * Indicates that a device is connected, however not supported
     */
    class UnsupportedDeviceConnected(val productId: Int) : AdvancedConnectionState()
}
