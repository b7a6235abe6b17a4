/*
 * Defines how audio focus is requested and released, separately for voice and for playback, with
 * listeners told of focus gain or loss along with an integer reason.
 */
package com.britetix.moments.alexalib.audio.recording

interface AudioFocusManager {

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    fun requestAudioFocusForVoice()

    fun releaseAudioFocusForVoice(withDelay: Boolean)

    fun requestAudioFocusForPlayback()

    fun releaseAudioFocusForPlayback(withDelay: Boolean)

    interface Listener {

        fun onAudioFocusGained(reason: Int)

        fun onAudioFocusLost(reason: Int)
    }
}
