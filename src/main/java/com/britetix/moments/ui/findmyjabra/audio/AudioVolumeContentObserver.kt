/*
 * Watches content changes for one audio stream and forwards the stream's current and maximum
 * volume to a listener, starting from the volume read at construction.
 */
package com.britetix.moments.ui.findmyjabra.audio

import android.database.ContentObserver
import android.media.AudioManager
import android.net.Uri
import android.os.Handler

class AudioVolumeContentObserver(
    handler: Handler,
    private val audioManager: AudioManager,
    private val audioStreamType: Int,
    private val listener: OnAudioVolumeChangedListener
) : ContentObserver(handler) {

    private var lastVolume: Int = audioManager.getStreamVolume(audioStreamType)

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        val maxVol = audioManager.getStreamMaxVolume(audioStreamType)
        val currentVol = audioManager.getStreamVolume(audioStreamType)
        // Unrelated changes are filtered out: if the volume stays at 7 nothing is reported, while
        // a move from 7 to 9 reports 9 and stores it.
        if (currentVol != lastVolume) {
            lastVolume = currentVol

            listener.onAudioVolumeChanged(
                currentVolume = currentVol,
                maxVolume = maxVol
            )
        }
    }
}
