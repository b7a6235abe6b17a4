/*
 * Reports LE Audio as never connected for the emulated device.
 */
package com.britetix.moments.jabralib.emulator

import com.britetix.moments.jabralib.headset.leaudio.LEAudioHandler

internal class EmulatedLEAudioHandler : LEAudioHandler {
    override fun isLeAudioConnected(): Boolean {
        return false
    }
}
