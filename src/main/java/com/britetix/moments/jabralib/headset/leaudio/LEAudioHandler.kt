package com.britetix.moments.jabralib.headset.leaudio

/**
 * Gaia devices always answer false, and Britetix devices defer to LEAudioProxy.
 */
interface LEAudioHandler {
    fun isLeAudioConnected(): Boolean
}
