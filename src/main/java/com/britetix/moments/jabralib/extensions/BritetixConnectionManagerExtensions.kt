package com.britetix.moments.jabralib.extensions

import com.britetix.moments.jabralib.connections.BritetixBTConnectionAdapter
import com.britetix.moments.jabralib.connections.state.DeviceBTConnectionState
import com.britetix.sdk.api.BritetixConnectionManager
import com.britetix.sdk.api.BritetixDevice

/**
 * returns the britetix device this application can communicate with
 * P2P -> Either voice send/receive OR media send are connected
 * LEA -> Either voice or media or Classic support via SPP is connected
 * @return the device if found
 */
fun BritetixConnectionManager.findVoiceOrMediaOrLEAudioConnectedDevice(): BritetixDevice? {
    // First pass takes a device with voice or media audio, or one with LE audio that also supports
    // SPP.
    return britetixDevices?.firstOrNull {
        it.isVoiceAudioConnected || it.isMediaAudioConnected || (it.isLeAudioConnected && it.isBluetoothSPPSupported)
    } ?: run {
        // Fallback: take the first LE audio device, which cannot support SPP here because the
        // first pass would have matched it.
        val devWithLEA = britetixDevices?.firstOrNull {
            it.isLeAudioConnected
        }
        // Then return a different device in the same group that supports SPP, or null if there is
        // none.
        britetixDevices?.firstOrNull { devWithSPP ->
            devWithSPP.groupId == devWithLEA?.groupId &&
                devWithSPP.id != devWithLEA?.id &&
                devWithSPP.isBluetoothSPPSupported
        }
    }
}

fun BritetixConnectionManager.registerBTDeviceConnectionStateListener(onConnectionChange: (DeviceBTConnectionState) -> Unit) {
    addConnectionStateListener(BritetixBTConnectionAdapter(this, onConnectionChange))
}
