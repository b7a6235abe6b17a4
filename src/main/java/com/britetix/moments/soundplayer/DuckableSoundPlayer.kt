/*
 * Wraps another SoundPlayer so that playback starts only once audio focus is granted, and focus is
 * released when playback finishes, pauses or stops. play stores the file and callback and requests
 * focus; the focus-gained callback then starts the wrapped player. Losing focus stops playback and
 * hands control back through the caller's completion callback.
 */
package com.britetix.moments.soundplayer

import com.britetix.moments.alexalib.audio.recording.AudioFocusManager

class DuckableSoundPlayer(
    private val audioFocusManager: AudioFocusManager,
    private val audioFocusRequestDuration: AudioFocusRequestDuration,
    private val soundPlayer: SoundPlayer
) : SoundPlayer, AudioFocusManager.Listener {

    private lateinit var soundFile: SoundFile
    private var onFinishedPlayBack: () -> Unit = ::noOpFinished

    init {
        audioFocusManager.addListener(this)
    }

    private fun noOpFinished() {}

    override fun isPlaying(): Boolean {
        return soundPlayer.isPlaying()
    }

    override fun onAudioFocusGained(reason: Int) {
        // The wrapped player gets releaseFocusOnFinish instead of the caller's callback, so a
        // natural end releases focus without invoking onFinishedPlayBack.
        soundPlayer.play(soundFile, onFinishedPlayBack = ::releaseFocusOnFinish)
    }

    private fun noOpAfterFocusLost() {}

    override fun onAudioFocusLost(reason: Int) {
        soundPlayer.stop()
        onFinishedPlayBack()
        // Swapping in a no-op means later focus losses do not call the caller's callback again
        // until the next play sets it.
        onFinishedPlayBack = ::noOpAfterFocusLost
    }

    private fun releaseFocusOnFinish() {
        releaseAudioFocus()
    }

    private fun releaseAudioFocus() {
        when (audioFocusRequestDuration) {
            AudioFocusRequestDuration.SHORT -> audioFocusManager.releaseAudioFocusForVoice(false)
            AudioFocusRequestDuration.UNKNOWN -> audioFocusManager.releaseAudioFocusForPlayback(
                false
            )
        }
    }

    override fun pause() {
        soundPlayer.pause()
        releaseAudioFocus()
    }

    override fun play(
        soundFile: SoundFile,
        onFinishedPlayBack: () -> Unit
    ) {
        this.onFinishedPlayBack = onFinishedPlayBack
        this.soundFile = soundFile
        when (audioFocusRequestDuration) {
            AudioFocusRequestDuration.SHORT -> audioFocusManager.requestAudioFocusForVoice()
            AudioFocusRequestDuration.UNKNOWN -> audioFocusManager.requestAudioFocusForPlayback()
        }
    }

    override fun stop() {
        soundPlayer.stop()
        releaseAudioFocus()
    }
}
