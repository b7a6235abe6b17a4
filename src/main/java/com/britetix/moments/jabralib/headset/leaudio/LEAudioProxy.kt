package com.britetix.moments.jabralib.headset.leaudio

/**
 * A single-method seam over BritetixDevice, used by BritetixDeviceLEAudioHandler.
 */
interface LEAudioProxy {
    fun isLeAudioConnected(): Boolean
}
