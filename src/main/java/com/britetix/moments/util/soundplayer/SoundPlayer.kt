/*
 * Common contract for the plain, looping and audio-focus-gated players here.
 */
package com.britetix.moments.util.soundplayer

interface SoundPlayer {
    fun play(
        soundFile: SoundFile,
        onFinishedPlayBack: () -> Unit,
    )

    fun pause()

    fun stop()

    fun isPlaying(): Boolean
}
