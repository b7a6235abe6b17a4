/*
 * Lets an app-level Device subscribe to and detach from earbud connection status through its
 * wrapped britetixDevice. SDK booleans and errors become EarbudConnectionState values that carry
 * the Device, and the same SDK call both registers and, with null, unregisters.
 */
package com.britetix.moments.jabralib.connections.extensions

import android.os.Bundle
import com.britetix.moments.jabralib.connections.state.EarbudConnectionState
import com.britetix.moments.jabralib.devices.Device
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.Listener

/**
 * Registers for earbud status update
 */
fun Device.registerForEarbudStatusUpdates(callback: (EarbudConnectionState) -> Unit) {
    britetixDevice.getEarbudConnectionStatus(object : Listener<Boolean> {
        // True maps to both earbuds connected; false maps to only one connected.
        override fun onProvided(providedBoolean: Boolean) {
            if (providedBoolean) {
                callback(EarbudConnectionState.BothEarbudsConnected(this@registerForEarbudStatusUpdates))
            } else {
                callback(EarbudConnectionState.OneEarbudConnected(this@registerForEarbudStatusUpdates))
            }
        }

        override fun onError(britetixError: BritetixError, bundle: Bundle?) {
            // Unlike connection errors, the raw BritetixError is passed through without
            // conversion.
            callback(EarbudConnectionState.Error(this@registerForEarbudStatusUpdates, britetixError))
        }
    })
}

/**
 * Unregisters from earbud status update
 */
fun Device.unregisterFromEarbudStatusUpdates() {
    // Same detach as the BritetixDevice extension, reached through the wrapped device.
    britetixDevice.getEarbudConnectionStatus(null)
}
