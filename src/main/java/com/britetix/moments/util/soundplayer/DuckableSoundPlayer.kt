/*
 * Wraps another SoundPlayer so that sound starts only once audio focus is granted. play just
 * records the file and callback and asks for focus. onAudioFocusGained then plays the stored file
 * on the wrapped player and releases focus when that player completes. Losing focus stops playback
 * and runs the caller's callback. The duration value picks the voice or the playback pair of
 * request and release calls.
 */
package com.britetix.moments.util.soundplayer

import com.britetix.moments.alexalib.audio.recording.AudioFocusManager

class DuckableSoundPlayer(
    private val audioFocusManager: AudioFocusManager,
    private val audioFocusRequestDuration: AudioFocusRequestDuration,
    private val soundPlayer: SoundPlayer,
) : SoundPlayer, AudioFocusManager.Listener {

    /**
     * Set by play and read in onAudioFocusGained, so play must come before any focus gain.
     */
    private lateinit var soundFile: SoundFile
    private var onFinishedPlayBack: () -> Unit = {}

    init {
        audioFocusManager.addListener(this)
    }

    override fun play(soundFile: SoundFile, onFinishedPlayBack: () -> Unit) {
        this.onFinishedPlayBack = onFinishedPlayBack
        this.soundFile = soundFile
        when (audioFocusRequestDuration) {
            AudioFocusRequestDuration.SHORT -> {
                audioFocusManager.requestAudioFocusForVoice()
            }

            AudioFocusRequestDuration.UNKNOWN -> {
                audioFocusManager.requestAudioFocusForPlayback()
            }
        }
    }

    override fun pause() {
        soundPlayer.pause()
        releaseAudioFocus()
    }

    override fun stop() {
        soundPlayer.stop()
        releaseAudioFocus()
    }

    override fun isPlaying(): Boolean {
        return soundPlayer.isPlaying()
    }

    override fun onAudioFocusGained(reason: Int) {
        soundPlayer.play(soundFile) {
            releaseAudioFocus()
        }
    }

    override fun onAudioFocusLost(reason: Int) {
        soundPlayer.stop()
        // The caller's callback runs here on focus loss; normal completion only releases focus.
        onFinishedPlayBack()
    }

    private fun releaseAudioFocus() {
        when (audioFocusRequestDuration) {
            AudioFocusRequestDuration.SHORT -> {
                audioFocusManager.releaseAudioFocusForVoice(false)
            }

            AudioFocusRequestDuration.UNKNOWN -> {
                audioFocusManager.releaseAudioFocusForPlayback(false)
            }
        }
    }
}
