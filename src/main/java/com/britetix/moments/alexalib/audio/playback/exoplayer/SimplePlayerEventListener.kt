package com.britetix.moments.alexalib.audio.playback.exoplayer

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks

/**
 * This class serves as a simple empty implementation of the [Player.Listener] interface.
 */
open class SimplePlayerEventListener : Player.Listener {
    /**
     * Every callback is a no-op, so a subclass overrides only the player events it cares about and
     * inherits empty handling for the rest.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        // Nothing to do
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        // Nothing to do
    }

    override fun onPlayerError(error: PlaybackException) {
        // Nothing to do
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Nothing to do
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        // Nothing to do
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // Nothing to do
    }

    @SuppressWarnings(
        "UNNECESSARY_NOT_NULL_ASSERTION",
        "UNNECESSARY_SAFE_CALL"
    )
    override fun onTracksChanged(tracks: Tracks) {
        // Nothing to do
    }

    override fun onPositionDiscontinuity(reason: Int) {
        // Nothing to do
    }
}
