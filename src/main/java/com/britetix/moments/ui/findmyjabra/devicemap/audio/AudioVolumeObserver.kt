/*
 * Implements VolumeObserver for the music stream. register builds an AudioVolumeContentObserver
 * and subscribes it to every Settings.System change, and unregister detaches it. The other methods
 * read or set the music volume directly through AudioManager.
 */
package com.britetix.moments.ui.findmyjabra.devicemap.audio

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.provider.Settings
import com.britetix.moments.app.MomentsApp

/*
 * Class for observing system volume changes
 */
class AudioVolumeObserver : VolumeObserver {
    private var audioVolumeContentObserver: AudioVolumeContentObserver? = null
    private val audioManager: AudioManager = MomentsApp.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    override fun register(listener: OnAudioVolumeChangedListener) {
        // Handler() binds to the calling thread's Looper, so register must run on a thread with a
        // Looper, and change callbacks arrive on that thread.
        audioVolumeContentObserver =
            AudioVolumeContentObserver(Handler(), audioManager, AudioManager.STREAM_MUSIC, listener)
        audioVolumeContentObserver?.let {
            MomentsApp.context.contentResolver
                .registerContentObserver(Settings.System.CONTENT_URI, true, it)
        }
    }

    override fun unregister() {
        // Does nothing when not registered; clearing the field lets a later register start fresh.
        audioVolumeContentObserver?.let {
            MomentsApp.context.contentResolver.unregisterContentObserver(it)
            audioVolumeContentObserver = null
        }
    }

    override fun getCurrentSystemVolume(): Int {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    override fun getMaxSystemVolume(): Int {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    override fun setSystemVolume(volume: Int) {
        // Flags of 0 set the level without showing the system volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }
}
