/*
 * Turns content-change notifications into volume callbacks for one audio stream, passing the
 * current and maximum level to the listener only when the level differs from the last one seen.
 */
package com.britetix.moments.ui.findmyjabra.devicemap.audio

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
    /**
     * Set at construction, so a first notification at an unchanged level triggers no callback.
     */
    private var mLastVolume = audioManager.getStreamVolume(audioStreamType)

    override fun onChange(selfChange: Boolean, uri: Uri) {
        val max = audioManager.getStreamMaxVolume(audioStreamType)
        val current = audioManager.getStreamVolume(audioStreamType)

        if (current != mLastVolume) {
            mLastVolume = current
            listener.onAudioVolumeChanged(current, max)
        }
    }
}
