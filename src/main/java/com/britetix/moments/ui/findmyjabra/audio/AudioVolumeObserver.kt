/*
 * Reads, sets and watches the music stream volume through the platform audio service, which it
 * gets from the application context. register builds an AudioVolumeContentObserver on the main
 * looper, so listener calls arrive on the main thread. unregister removes that observer and clears
 * the reference.
 */
package com.britetix.moments.ui.findmyjabra.audio

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings

import com.britetix.moments.app.MomentsApp

class AudioVolumeObserver : VolumeObserver {

    private val audioManager: AudioManager =
        MomentsApp.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var audioVolumeContentObserver: AudioVolumeContentObserver? = null

    override fun getCurrentSystemVolume(): Int {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    override fun getMaxSystemVolume(): Int {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    override fun register(listener: OnAudioVolumeChangedListener) {
        audioVolumeContentObserver = AudioVolumeContentObserver(
            Handler(Looper.getMainLooper()),
            audioManager,
            AudioManager.STREAM_MUSIC,
            listener
        )
        // Observing all of system settings, descendants included, means any settings change wakes
        // the observer, which then drops the ones that leave the volume unchanged.
        MomentsApp.context.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            audioVolumeContentObserver as AudioVolumeContentObserver
        )
    }

    override fun setSystemVolume(volume: Int) {
        // Flags of 0 set the level without showing the system volume UI or playing a sound.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }

    override fun unregister() {
        // Does nothing when no observer is registered, so a second call only clears once.
        audioVolumeContentObserver?.let {
            MomentsApp.context.contentResolver.unregisterContentObserver(it)
            audioVolumeContentObserver = null
        }
    }
}
