/*
 * Pairs a directive token with a playback offset in milliseconds, and defines the player states
 * along with a helper that turns a state into text.
 */
package com.britetix.moments.alexalib.audio.playback

class PlaybackInfo(
    public val directiveToken: String,
    public val offsetMillis: Long,
) {
    companion object {
        /**
         * Each result equals the constant's own name; for example, BUFFER_UNDERRUN gives
         * "BUFFER_UNDERRUN". The when is exhaustive, so adding a State fails compilation until a
         * branch is added here.
         */
        fun playBackStateAsString(playbackState: PlaybackInfo.State): String {
            return when (playbackState) {
                State.IDLE -> {
                    "IDLE"
                }

                State.PLAYING -> {
                    "PLAYING"
                }

                State.STOPPED -> {
                    "STOPPED"
                }

                State.PAUSED -> {
                    "PAUSED"
                }

                State.BUFFER_UNDERRUN -> {
                    "BUFFER_UNDERRUN"
                }

                State.FINISHED -> {
                    "FINISHED"
                }
            }
        }
    }

    public enum class State {
        IDLE,
        PLAYING,
        STOPPED,
        PAUSED,
        BUFFER_UNDERRUN,
        FINISHED,
    }
}
