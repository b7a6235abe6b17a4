package com.britetix.moments.jabralib.connections.extensions

import com.britetix.moments.jabralib.connections.BritetixBTConnectionAdapter
import com.britetix.moments.jabralib.connections.state.DeviceBTConnectionState
import com.britetix.moments.jabralib.meta.FeatureToggles
import com.britetix.moments.jabralib.util.LogTag
import com.britetix.moments.jabralib.util.log
import com.britetix.sdk.api.BritetixConnectionManager
import com.britetix.sdk.api.BritetixDevice

/**
 * Adds [BritetixBTConnectionAdapter], which translates low level device connection class to the main [DeviceBTConnectionState]
 */
fun BritetixConnectionManager.registerBTDeviceConnectionStateListener(onConnectionChange: (DeviceBTConnectionState) -> Unit) {
    // Each call creates a separate adapter around this manager and the given callback.
    addConnectionStateListener(BritetixBTConnectionAdapter(this, onConnectionChange))
}

/**
 * Looks for the first Britetix device with connected voice or media audio, using Britetix Connection Manager
 */
fun BritetixConnectionManager.findVoiceOrMediaConnectedDevice(): BritetixDevice? {
    // The device list is only built and logged when this toggle is on, so normal runs skip that
    // work.
    if (FeatureToggles.Logging.logKnownBTDevices) {
        val knownDevices = this.britetixDevices.map { britetixDevice ->
            "Id: ${britetixDevice.id}, Voice connected = ${britetixDevice.isVoiceAudioConnected}, Media connected = ${britetixDevice.isMediaAudioConnected}"
        }
        "KnownDevices".log("Known BT devices", LogTag.DEVICE_CONNECTION)
        knownDevices.forEach { "KnownDevices".log(it) }
    }

    // Returns null when no known device has voice or media audio connected; when several match,
    // the first in list order wins.
    return this.britetixDevices?.firstOrNull { britetixDevice ->
        britetixDevice.isVoiceAudioConnected || britetixDevice.isMediaAudioConnected
    }
}
