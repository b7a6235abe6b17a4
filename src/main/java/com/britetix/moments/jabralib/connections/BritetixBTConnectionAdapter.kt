/*
 * Turns a boolean connection listener from the connection manager into DeviceBTConnectionState
 * callbacks. Each callback first looks up the voice, media or LE audio connected device and
 * reports nothing when none is found. An error becomes Error carrying that device, true becomes
 * BluetoothConnected and false becomes BluetoothDisconnected.
 */
package com.britetix.moments.jabralib.connections

import android.os.Bundle
import com.britetix.moments.jabralib.connections.state.DeviceBTConnectionState
import com.britetix.moments.jabralib.extensions.findVoiceOrMediaOrLEAudioConnectedDevice
import com.britetix.sdk.api.BritetixConnectionManager
import com.britetix.sdk.api.BritetixError
import com.britetix.sdk.api.Listener

class BritetixBTConnectionAdapter(
    private val britetixConnectionManager: BritetixConnectionManager,
    private val onConnectionChange: (DeviceBTConnectionState) -> Unit,
) : Listener<Boolean> {

    override fun onError(error: BritetixError, bundle: Bundle?) {
        // An error that arrives while no matching device is connected is dropped, so
        // onConnectionChange only sees errors tied to a device.
        britetixConnectionManager.findVoiceOrMediaOrLEAudioConnectedDevice()?.also {
            onConnectionChange(DeviceBTConnectionState.Error(it, error))
        }
    }

    override fun onProvided(connected: Boolean) {
        britetixConnectionManager.findVoiceOrMediaOrLEAudioConnectedDevice()?.also {
            when (connected) {
                true -> onConnectionChange(DeviceBTConnectionState.BluetoothConnected(britetixDevice = it))
                false -> onConnectionChange(DeviceBTConnectionState.BluetoothDisconnected(britetixDevice = it))
            }
        }
    }
}
