/*
 * Reports LE Audio as never connected, without asking any device.
 */
package com.britetix.moments.jabralib.headset.leaudio

class GaiaDeviceLEAudioHandler: LEAudioHandler {
    override fun isLeAudioConnected(): Boolean {
        return false
    }
}
