/*
 * Contract for playing a SoundFile with a completion callback, pausing and stopping.
 */
package com.britetix.moments.soundplayer

interface SoundPlayer {

    fun play(soundFile: SoundFile, onFinishedPlayBack: () -> Unit)

    fun isPlaying(): Boolean

    fun pause()

    fun stop()
}
