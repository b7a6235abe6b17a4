/*
 * Every state exposes its device through the base-class property. Only Error carries extra data, a
 * DeviceConnectionError that may wrap an SDK error.
 */
package com.britetix.moments.jabralib.connections.state

import com.britetix.sdk.api.BritetixDevice

/**
 * SDK-level device connection state, carrying the BritetixDevice it refers to.
 */
sealed class BritetixDeviceConnectionState(val britetixDevice: BritetixDevice) {
    class Disconnected(britetixDevice: BritetixDevice) : BritetixDeviceConnectionState(britetixDevice)
    class Connected(britetixDevice: BritetixDevice) : BritetixDeviceConnectionState(britetixDevice)
    class Error(
        britetixDevice: BritetixDevice,
        val error: DeviceConnectionError
    ) : BritetixDeviceConnectionState(britetixDevice)

    /**
     * Prints only the subclass name, so neither the device nor Error's cause appears in the
     * output.
     */
    override fun toString(): String = javaClass.simpleName
}
