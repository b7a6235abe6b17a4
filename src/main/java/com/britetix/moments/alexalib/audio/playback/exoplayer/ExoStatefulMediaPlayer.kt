/*
 * Wraps an ExoPlayer in its own State machine and reports state changes, progress ticks and
 * failures to a listener by posting to the main thread. The enqueue calls append sources to a
 * shared ConcatenatingMediaSource, and bufferedItems records the matching items in the same order.
 * A later startPlayback(url) whose item equals the head of that list plays from the queued
 * playlist instead of loading the URL again. The other startPlayback overloads prepare a fresh
 * source, and the raw-resource and array overloads also attach an ExoPlayerLooper. The ExoPlayer
 * listener installed in createPlayer maps player states and position jumps back onto State, and
 * onDestroy releases the player that most entry points create lazily.
 */
package com.britetix.moments.alexalib.audio.playback.exoplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ExoPlayer
import com.britetix.moments.alexalib.audio.playback.MediaPlayerItem
import com.britetix.moments.alexalib.audio.playback.PlaybackInfo.Companion.playBackStateAsString
import com.britetix.moments.alexalib.audio.playback.PlaybackInfo.State
import com.britetix.moments.alexalib.audio.playback.StatefulMediaPlayer
import com.britetix.moments.alexalib.audio.playback.exoplayer.mediasource.MediaSourceProvider
import com.britetix.moments.alexalib.util.safeLet
import com.britetix.moments.alexalib.util.log
import com.britetix.moments.alexalib.util.loge
import java.util.LinkedList
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource

class ExoStatefulMediaPlayer(private val appContext: Context) : StatefulMediaPlayer {

    /**
     * This is the class's own view of playback, kept apart from ExoPlayer's integer state.
     * updatePlaybackStateAndNotify changes it with a listener call, while cancelPlayback,
     * onDestroy and onPlaybackFailed write it directly without one.
     */
    override var playbackState: State = State.IDLE
        private set

    /**
     * Null until createPlayer runs and again after onDestroy releases it, so calls on it use safe
     * access or a null check.
     */
    private var player: ExoPlayer? = null
    private var listener: StatefulMediaPlayer.Listener? = null

    /**
     * Holds queued items in the order their sources were appended to concatenatingMediaSource. Its
     * head is compared with startPlayback(url) to decide whether the queued playlist can be
     * played.
     */
    private val bufferedItems = LinkedList<MediaPlayerItem>()
    /**
     * Built lazily by prepareQueue and set to null by clearQueue, by a fresh URL start and at the
     * natural end of playback, so the next enqueue begins a new playlist.
     */
    private var concatenatingMediaSource: ConcatenatingMediaSource? = null

    /** Unfortunately, we need some additional information if we are playing a playlist or other audio sources. */
    private var isPlayingPlaylist = false

    /**
     * Set only by the raw-resource and array startPlayback overloads. STATE_ENDED consults it to
     * choose between looping and finishing, and it is paused and resumed along with playback.
     */
    private var playbackLooper: ExoPlayerLooper? = null

    /**
     * Listener callbacks, progress ticks and the asynchronous URL start are all posted through
     * this handler onto the main looper.
     */
    private val mainThreadHandler = Handler(Looper.getMainLooper())
    /**
     * Reused as the output argument of Timeline.getPeriod, so the length getters fill this object
     * instead of allocating a new one.
     */
    internal var period = Timeline.Period()

    /**
     * FINISHED counts as idle as well as IDLE.
     */
    override fun isIdle(): Boolean = playbackState == State.IDLE || playbackState == State.FINISHED

    override fun isPaused(): Boolean = playbackState == State.PAUSED

    /**
     * BUFFER_UNDERRUN still counts as playing.
     */
    override fun isPlaying(): Boolean = playbackState == State.PLAYING || playbackState == State.BUFFER_UNDERRUN

    /**
     * Resolves the URL asynchronously. Only on success are the source appended and the item
     * recorded, so a failed lookup leaves the queue untouched apart from a log line.
     */
    override fun enqueue(id: String, url: String, startOffset: Long) {
        if (LOGGING_ENABLED) log("enqueue() (url = $url, state: ${playBackStateAsString(playbackState)})")
        MediaSourceProvider.getMediaSourceFromUriAsync(appContext, url, object : MediaSourceProvider.Listener {
            override fun onMediaSourceProvided(mediaSource: MediaSource) {
                prepareQueue(mediaSource)
                bufferedItems.add(MediaPlayerItem(id, startOffset, url, null))
            }

            override fun onError() {
                if (LOGGING_ENABLED) this@ExoStatefulMediaPlayer.loge("Error getting media source for queued item")
            }
        })
    }

    /**
     * Unlike the URL variant, this appends the source and records the item synchronously.
     */
    override fun enqueue(id: String, audioBytes: ByteArray, startOffset: Long) {
        if (LOGGING_ENABLED) log("enqueue() (binary = ${audioBytes.size}, state: ${playBackStateAsString(playbackState)})")
        prepareQueue(MediaSourceProvider.getMediaSourceFromBinary(audioBytes))
        bufferedItems.add(MediaPlayerItem(id, startOffset, null, audioBytes))
    }

    override fun startPlayback(res: Int, loopCount: Int, delayBetweenLoops: Long) {
        if (LOGGING_ENABLED) log("startPlayback(raw res) (state: ${playBackStateAsString(playbackState)})")
        if (player == null) createPlayer()
        // Clearing the flag makes a later queued startPlayback(url) prepare the playlist again
        // rather than assume it is loaded.
        isPlayingPlaylist = false
        player?.let {
            playbackLooper = ExoPlayerLooper(it, loopCount, delayBetweenLoops)
        }
        safeLet(MediaSourceProvider.getMediaSourceFromRawResource(appContext, res), player) { mediaSource, exoPlayer ->
            exoPlayer.prepare(mediaSource)
            exoPlayer.setPlayWhenReady(true)
        }
        updatePlaybackStateAndNotify(State.PLAYING)
        if (LOGGING_ENABLED) log("PLAYING")
    }

    /**
     * Plays the given sound resources one after another. Looping is handled by [ExoPlayerLooper].
     */
    override fun startPlayback(lists: Array<String>, loopCount: Int, delayBetweenLoops: Long) {
        if (LOGGING_ENABLED) log("startPlayback(alert array) (state: ${playBackStateAsString(playbackState)})")
        if (player == null) createPlayer()
        isPlayingPlaylist = false
        player?.let {
            playbackLooper = ExoPlayerLooper(it, loopCount, delayBetweenLoops)
        }
        // Each resource name becomes its own source, and concatenating them plays them back to
        // back within one prepare.
        val dataSourceList: MutableList<MediaSource> = ArrayList()
        for (resource in lists) {
            dataSourceList.add(MediaSourceProvider.getDefaultUriDataSource(appContext, resource))
        }
        val playlist = ConcatenatingMediaSource(*dataSourceList.toTypedArray())
        player?.prepare(playlist)
        player?.setPlayWhenReady(true)
        updatePlaybackStateAndNotify(State.PLAYING)
        if (LOGGING_ENABLED) log("PLAYING")
    }

    /**
     * Takes one of two paths. If the new item equals (==) the head of bufferedItems, that entry is
     * consumed and the already-built playlist is played; otherwise the URL is resolved afresh and
     * any playlist is dropped.
     */
    override fun startPlayback(id: String, url: String, startOffset: Long, fallbackSoundResource: Int?) {
        if (LOGGING_ENABLED) log("startPlayback(url) (state: ${playBackStateAsString(playbackState)})")
        if (player == null) createPlayer()
        val item = MediaPlayerItem(id, startOffset, url, null)
        // Example: after enqueue(A) and enqueue(B), startPlayback(A) removes A and prepares the
        // playlist once. startPlayback(B) then removes B and only restarts the player, which has
        // already moved on to B.
        if (bufferedItems.size > 0 && bufferedItems.peek() == item) {
            bufferedItems.remove()
            // The playlist is prepared only on the first matching start; preparing it again would
            // restart from its first item.
            if (!isPlayingPlaylist) {
                safeLet(player, concatenatingMediaSource) { exoPlayer, playlist ->
                    exoPlayer.prepare(playlist)
                }
                isPlayingPlaylist = true
            }
            // The offset is applied only when positive, and the single-argument seekTo stays
            // within the current item.
            if (startOffset > 0) player?.seekTo(startOffset)
            player?.setPlayWhenReady(true)
            updatePlaybackStateAndNotify(State.PLAYING)
        } else {
            MediaSourceProvider.getMediaSourceFromUriAsync(appContext, url, object : MediaSourceProvider.Listener {
                override fun onMediaSourceProvided(mediaSource: MediaSource) {
                    mainThreadHandler.post {
                        // Dropping the playlist means a later matching start cannot reuse it,
                        // since prepareQueue will build a new one.
                        concatenatingMediaSource = null
                        player?.prepare(mediaSource)
                        player?.seekTo(startOffset)
                        player?.setPlayWhenReady(true)
                        updatePlaybackStateAndNotify(State.PLAYING)
                    }
                }

                // A fallback resource plays once with no looping, and the return exits onError so
                // no failure is reported. Only without a fallback does onPlaybackFailed run.
                override fun onError() {
                    fallbackSoundResource?.let {
                        startPlayback(it, 0, 0)
                        return
                    }
                    onPlaybackFailed(null)
                }
            })
        }
    }

    override fun startPlayback(id: String, audioBytes: ByteArray, startOffset: Long) {
        if (LOGGING_ENABLED) log("startPlayback(audioBytes) (state: ${playBackStateAsString(playbackState)})")
        if (player == null) createPlayer()
        isPlayingPlaylist = false
        if (LOGGING_ENABLED) log("= startPlayback binary from new")
        // The binary is prepared and played, and the seek to startOffset follows the start of
        // playback.
        val mediaSourceFromBinary = MediaSourceProvider.getMediaSourceFromBinary(audioBytes)
        player?.prepare(mediaSourceFromBinary)
        player?.setPlayWhenReady(true)
        player?.seekTo(startOffset)
        updatePlaybackStateAndNotify(State.PLAYING)
        if (LOGGING_ENABLED) log("PLAYING")
    }

    override fun hasBufferedItems() = bufferedItems.size > 0

    /**
     * Length of the period currently being played, or 0 if there is no player or no content.
     */
    override val currentPlayedContentLengthMillis: Long get() {
        player?.let { exoPlayer ->
            exoPlayer.getCurrentTimeline().let { timeline ->
                if (!timeline.isEmpty) {
                    return timeline.getPeriod(exoPlayer.getCurrentPeriodIndex(), period).durationMs
                }
            }
        }
        return 0
    }

    /**
     * Length of the previously played period (or the first one), or 0 if there is no player or no content.
     */
    override val lastPlayedContentLengthMillis: Long get() {
        player?.let { exoPlayer ->
            exoPlayer.getCurrentTimeline().let { timeline ->
                if (!timeline.isEmpty) {
                    // Example: a current index of 3 reads period 2. An index of 0 is clamped to 0,
                    // so on the first item this returns the current period's length.
                    val index = Math.max(exoPlayer.getCurrentPeriodIndex() - 1, 0)
                    return timeline.getPeriod(index, period).durationMs
                }
            }
        }
        return 0
    }

    override val offsetMillis: Long get() {
        // Negative positions are clamped to 0, and with no player the result is 0.
        return player?.getCurrentPosition()?.let {
            Math.max(it, 0)
        } ?: 0
    }

    override fun cancelPlayback() {
        if (LOGGING_ENABLED) log("cancelPlayback() (state: ${playBackStateAsString(playbackState)})")
        // Unlike stopPlayback, this sets FINISHED without notifying the listener. A later
        // stopPlayback then returns early.
        if (player != null) {
            clearQueue()
            playbackState = State.FINISHED
            player?.setPlayWhenReady(false)
            player?.stop()
        }
    }

    override fun stopPlayback() {
        if (LOGGING_ENABLED) log("stopPlayback() (state: ${playBackStateAsString(playbackState)})")
        // Does nothing after cancelPlayback or a natural finish, because both leave the state
        // FINISHED.
        if (player == null || playbackState == State.FINISHED) return
        player?.stop()
        clearQueue()
        updatePlaybackStateAndNotify(State.STOPPED)
    }

    override fun pausePlayback() {
        if (LOGGING_ENABLED) log("pausePlayback() (state: ${playBackStateAsString(playbackState)})")
        // Pausing is accepted only from PLAYING or BUFFER_UNDERRUN.
        if (player == null || playbackState != State.PLAYING && playbackState != State.BUFFER_UNDERRUN) return
        player?.setPlayWhenReady(false)
        playbackLooper?.pause()
        updatePlaybackStateAndNotify(State.PAUSED)
    }

    override fun resumePlayback() {
        if (LOGGING_ENABLED) log("resumePlayback() (state: ${playBackStateAsString(playbackState)})")
        // Resuming is accepted from PAUSED or BUFFER_UNDERRUN.
        if (player == null || playbackState != State.PAUSED && playbackState != State.BUFFER_UNDERRUN) return
        player?.setPlayWhenReady(true)
        // The looper is resumed only when the player has already reached its end, meaning the
        // pause came between loop iterations.
        if (player?.playbackState == Player.STATE_ENDED) {
            playbackLooper?.resume()
        }
        updatePlaybackStateAndNotify(State.PLAYING)
        if (LOGGING_ENABLED) log("PLAYING")
    }

    override fun setListener(listener: StatefulMediaPlayer.Listener?) {
        this.listener = listener
    }

    override fun setVolumeLevel(volumeLevel: Float) {
        // Creating the player here lets the volume be set before any playback starts.
        if (player == null) createPlayer()
        player?.setVolume(volumeLevel)
    }

    override fun onDestroy() {
        // The state is set and the queue cleared even when no player exists, and no listener is
        // told of the change.
        playbackState = State.FINISHED
        clearQueue()
        if (player == null) return
        player?.setPlayWhenReady(false)
        player?.release()
        player = null
    }

    /**
     * Creates the player and the playlist on demand, then appends the source to the end so the
     * playlist order matches bufferedItems.
     */
    private fun prepareQueue(mediaSource: MediaSource) {
        if (player == null) {
            createPlayer()
        }
        if (concatenatingMediaSource == null) {
            concatenatingMediaSource = ConcatenatingMediaSource()
        }
        concatenatingMediaSource?.addMediaSource(mediaSource)
    }

    private fun createPlayer() {
        // The attached listener is the only path by which ExoPlayer events update playbackState.
        player = ExoPlayer.Builder(appContext).build().also { exoPlayer ->
            exoPlayer.addListener(object : SimplePlayerEventListener() {

                override fun onPlayerError(error: PlaybackException) {
                    // Player errors go through the same failure path as a failed URL lookup.
                    onPlaybackFailed(error)
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    if (LOGGING_ENABLED) {
                        this@ExoStatefulMediaPlayer.log(
                            "onPlayerStateChanged: playWhenReady = ${exoPlayer.getPlayWhenReady()}" +
                                ", ExoPlayer state = ${exoPlayerStateAsString(playbackState)}" +
                                ", PlaybackState = ${playBackStateAsString(this@ExoStatefulMediaPlayer.playbackState)}")
                    }
                    when (playbackState) {
                        Player.STATE_READY -> {
                            // The progress loop starts only when playWhenReady is true. It stops itself once
                            // the state is no longer PLAYING.
                            if (exoPlayer.getPlayWhenReady()) {
                                // Report the playback position every 100 ms while playing
                                mainThreadHandler.postDelayed(object : Runnable {
                                    override fun run() {
                                        // Once the state leaves PLAYING (paused, underrun,
                                        // finished), the loop stops rescheduling itself.
                                        if (this@ExoStatefulMediaPlayer.playbackState !== State.PLAYING) {
                                            return
                                        }
                                        updatePlaybackProgress()
                                        mainThreadHandler.postDelayed(this, 100)
                                    }
                                }, 100)

                                updatePlaybackStateAndNotify(State.PLAYING)
                            }
                        }
                        Player.STATE_BUFFERING -> {
                            // Buffering counts as underrun only when the buffered position is above 0. Otherwise the
                            // current state is kept.
                            if (exoPlayer.getBufferedPosition() > 0) {
                                updatePlaybackStateAndNotify(State.BUFFER_UNDERRUN)
                            }
                        }
                        Player.STATE_ENDED -> {
                            // The end counts only when the buffered position has reached the duration and the state
                            // is neither FINISHED nor BUFFER_UNDERRUN.
                            val canSetToFinished = exoPlayer.getBufferedPosition() >= exoPlayer.duration
                            val currentState = this@ExoStatefulMediaPlayer.playbackState
                            if (canSetToFinished && currentState != State.FINISHED && currentState != State.BUFFER_UNDERRUN) {
                                // When there is no looper, this falls back to finishing.
                                val isSourceLooping = playbackLooper?.shouldKeepLooping() ?: false
                                if (isSourceLooping) { playbackLooper?.loop() } else {
                                    // A natural end resets all queue state and the looper so the
                                    // next playback starts clean.
                                    updatePlaybackStateAndNotify(State.FINISHED)
                                    concatenatingMediaSource = null
                                    bufferedItems.clear()
                                    isPlayingPlaylist = false
                                    playbackLooper = null
                                    exoPlayer.setPlayWhenReady(false)
                                    exoPlayer.stop()
                                }
                            }
                        }
                    }
                }

                override fun onPositionDiscontinuity(
                    oldPosition: Player.PositionInfo,
                    newPosition: Player.PositionInfo,
                    reason: Int
                ) {
                    super.onPositionDiscontinuity(oldPosition, newPosition, reason)
                    // While items remain buffered, a jump with a media item index above 0 halts playback and
                    // reports FINISHED. A matching startPlayback(url) then resumes from the queue.
                    if (this@ExoStatefulMediaPlayer.playbackState == State.PLAYING && bufferedItems.size > 0) {
                        // Example: with playlist [A, B] and B still buffered, the move from A
                        // (index 0) to B (index 1) pauses playback and reports FINISHED.
                        if (exoPlayer.getCurrentMediaItemIndex() > 0) {
                            exoPlayer.setPlayWhenReady(false)
                            updatePlaybackStateAndNotify(State.FINISHED)
                        }
                    }
                }
            })
        }
    }

    /**
     * Resets the three queue fields together; playbackLooper is left as it is.
     */
    private fun clearQueue() {
        bufferedItems.clear()
        isPlayingPlaylist = false
        concatenatingMediaSource = null
    }

    private fun onPlaybackFailed(error: PlaybackException?) {
        if (LOGGING_ENABLED) log("Playback FAILED: ${error?.toString() ?: "null error"}")
        // Sets STOPPED directly, so the listener receives onPlaybackFailed rather than
        // onPlaybackStateChanged. The playlist and isPlayingPlaylist are left untouched.
        playbackState = State.STOPPED
        bufferedItems.clear()
        listener?.let {
            mainThreadHandler.post { it.onPlaybackFailed() }
        }
    }

    private fun updatePlaybackProgress() {
        listener?.let {
            // offsetMillis is read when the posted runnable runs, not when it is posted.
            mainThreadHandler.post { it.onPlaybackProgress(offsetMillis) }
        }
    }

    private fun updatePlaybackStateAndNotify(newState: State) {
        // Setting the same state again is a no-op, so repeated READY events do not re-notify.
        if (newState != playbackState) {
            val oldState = playbackState
            playbackState = newState
            if (LOGGING_ENABLED) log("Updating playback state from ${playBackStateAsString(oldState)} to ${playBackStateAsString(playbackState)}")
            listener?.let {
                mainThreadHandler.post { it.onPlaybackStateChanged(oldState, playbackState) }
            }
        }
    }

    companion object {

        private const val LOGGING_ENABLED = true

        /**
         * Used only for logging; a value outside the four known states is shown as its number.
         */
        private fun exoPlayerStateAsString(exoPlayerState: Int): String {
            return when (exoPlayerState) {
                Player.STATE_IDLE -> "STATE_IDLE"
                Player.STATE_BUFFERING -> "STATE_BUFFERING"
                Player.STATE_READY -> "STATE_READY"
                Player.STATE_ENDED -> "STATE_ENDED"
                else -> "Unknown ($exoPlayerState)"
            }
        }
    }
}
