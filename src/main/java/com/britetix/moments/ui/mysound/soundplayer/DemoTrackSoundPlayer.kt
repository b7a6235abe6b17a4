/*
 * Plays a fixed AAC demo track from the Sounds folder through a LoopableSoundPlayer built with
 * true. Stopping pauses that player, and playing reads its state.
 */
package com.britetix.moments.ui.mysound.soundplayer

import com.britetix.moments.soundplayer.LoopableSoundPlayer
import com.britetix.moments.soundplayer.SoundFile
import com.britetix.moments.soundplayer.SoundPlayer

class DemoTrackSoundPlayer : DemoTrackPlayer {
    private val soundPlayer: SoundPlayer = LoopableSoundPlayer(true)

    override fun playDemoTrack() {
        val demoTrack = SoundFile(fileName = "equalizer_sample_song", extension = ".aac", folder = "Sounds/")
        soundPlayer.play(demoTrack, ::onDemoTrackComplete)
    }

    override fun stopDemoTrack() {
        // Stop is mapped to pause, not to a separate stop call.
        soundPlayer.pause()
    }

    override val playing: Boolean
        get() {
            return soundPlayer.isPlaying()
        }

    companion object {
        /**
         * Empty completion callback, so the end of the track triggers nothing here.
         */
        private fun onDemoTrackComplete() {}
    }
}
