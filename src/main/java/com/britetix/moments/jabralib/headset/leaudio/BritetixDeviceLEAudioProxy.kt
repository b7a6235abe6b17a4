package com.britetix.moments.jabralib.headset.leaudio

import com.britetix.sdk.api.BritetixDevice

internal class BritetixDeviceLEAudioProxy(
    private val britetixDevice: BritetixDevice
): LEAudioProxy {
    override fun isLeAudioConnected(): Boolean {
        // Reads the BritetixDevice property on each call and keeps no state.
        return britetixDevice.isLeAudioConnected
    }
}
