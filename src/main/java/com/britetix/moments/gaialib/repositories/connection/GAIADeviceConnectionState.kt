/*
 * Lookup outcome: Connected and Disconnected carry the device, while Error carries only a message
 * with a null device. toString returns just the subclass name, so the error text is not printed.
 */
package com.britetix.moments.gaialib.repositories.connection

import com.britetix.moments.gaialib.repositories.GaiaDevice

sealed class GAIADeviceConnectionState(val gaiaDevice: GaiaDevice?) {
    class Connected(britetixDevice: GaiaDevice) : GAIADeviceConnectionState(britetixDevice)

    class Disconnected(britetixDevice: GaiaDevice) : GAIADeviceConnectionState(britetixDevice)

    class Error(val error: String) : GAIADeviceConnectionState(null)

    override fun toString(): String = javaClass.simpleName
}
