/*
 * Defines a media player that keeps a PlaybackInfo.State and reports state changes, progress
 * offsets and failures to a single listener. It can play a URL, in-memory audio bytes, a list of
 * strings or a resource, and the last two take a loop count and a delay between loops. Further URL
 * or byte items can be enqueued by id with a start offset.
 */
package com.britetix.moments.alexalib.audio.playback

interface StatefulMediaPlayer {
    interface Listener {
        fun onPlaybackStateChanged(
            oldState: PlaybackInfo.State,
            newState: PlaybackInfo.State,
        )
        fun onPlaybackProgress(offsetMillis: Long)
        fun onPlaybackFailed()
    }

    fun setListener(listener: Listener?)
    fun onDestroy()
    /**
     * This URL form is the only overload that takes a fallback sound resource, and that argument
     * may be null.
     */
    fun startPlayback(id: String, url: String, startOffset: Long, fallbackSoundResource: Int?)
    fun startPlayback(id: String, audioBytes: ByteArray, startOffset: Long)
    fun startPlayback(lists: Array<String>, loopCount: Int, delayBetweenLoops: Long)
    fun startPlayback(res: Int, loopCount: Int, delayBetweenLoops: Long)
    fun enqueue(id: String, url: String, startOffset: Long)
    fun enqueue(id: String, audioBytes: ByteArray, startOffset: Long)
    fun stopPlayback()
    fun pausePlayback()
    fun resumePlayback()
    fun cancelPlayback()
    fun hasBufferedItems(): Boolean
    fun isIdle(): Boolean
    fun isPaused(): Boolean
    fun isPlaying(): Boolean
    fun setVolumeLevel(volumeLevel: Float)
    /**
     * Callers can only read the state and the offset and length values; they change through the
     * playback calls above.
     */
    val playbackState: PlaybackInfo.State
    val offsetMillis: Long
    val currentPlayedContentLengthMillis: Long
    val lastPlayedContentLengthMillis: Long
}
