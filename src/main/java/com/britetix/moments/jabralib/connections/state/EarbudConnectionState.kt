/*
 * Models an earbud device's connection as exactly one of three cases: one earbud, both earbuds, or
 * an error carrying its BritetixError, each tied to its device.
 */
package com.britetix.moments.jabralib.connections.state

import com.britetix.moments.jabralib.devices.Device
import com.britetix.sdk.api.BritetixError

sealed class EarbudConnectionState(val device: Device) {
    class OneEarbudConnected(device: Device) : EarbudConnectionState(device)
    class BothEarbudsConnected(device: Device) : EarbudConnectionState(device)
    class Error(device: Device, val britetixError: BritetixError) : EarbudConnectionState(device)

    override fun toString(): String {
        /**
         * Prints only simple class names, such as BothEarbudsConnected(device = followed by the
         * device's class name.
         */
        return "${javaClass.simpleName}(device = ${device.javaClass.simpleName})"
    }
}
