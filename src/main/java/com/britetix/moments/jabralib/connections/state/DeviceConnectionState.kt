package com.britetix.moments.jabralib.connections.state

import com.britetix.moments.jabralib.devices.Device

/**
 * Connection state of an app-level Device, as opposed to the SDK-level BritetixDeviceConnectionState.
 */
sealed class DeviceConnectionState(open val device: Device) {

    // States
    // > Indicate disconnection
    class Disconnected(override val device: Device) : DeviceConnectionState(device)

    // > Indicate link has been established
    class Connected(override val device: Device) : DeviceConnectionState(device)

    // > Indicate existence of error
    class Error(
        device: Device,
        val error: DeviceConnectionError
    ) : DeviceConnectionState(device)

    //> Indicate configuring device
    class Configuring(override val device: Device) : DeviceConnectionState(device)

    /**
     * Prints the device class name rather than its contents, for example "Connected(device = X)".
     * Error also appends the error class and SDK error name, and that name is null when no SDK
     * error is attached.
     */
    override fun toString(): String {
        val stateName = this.javaClass.simpleName
        val deviceName = device.javaClass.simpleName
        val error = if (this is Error) this else null
        return "$stateName(device = $deviceName)" + if (error != null) {
            " - error: ${error.error.javaClass.simpleName}, britetixError: ${error.error.britetixError?.name}"
        } else {
            ""
        }
    }

}
