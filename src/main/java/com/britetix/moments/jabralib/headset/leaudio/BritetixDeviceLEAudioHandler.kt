/*
 * Passes the LE Audio connection check straight to the injected LEAudioProxy and adds no logic.
 */
package com.britetix.moments.jabralib.headset.leaudio

class BritetixDeviceLEAudioHandler(
    private val proxy: LEAudioProxy
): LEAudioHandler {
    override fun isLeAudioConnected(): Boolean {
        return proxy.isLeAudioConnected()
    }
}
