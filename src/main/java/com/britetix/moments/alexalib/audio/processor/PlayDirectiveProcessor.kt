/*
 * Plays the audio of a PlayDirective on a StatefulMediaPlayer and reports playback progress and
 * state changes to the listener as playback events. Commands, audio focus callbacks and player
 * callbacks all become events for a PlayDirectiveProcessorStateHandler. The handler decides what
 * happens and calls back into this class through its Processor methods to drive the player and
 * send events. The class registers itself with both the focus manager and the player at
 * construction. onPlaybackProgress uses three fields to throttle the delay, interval and
 * nearly-finished reports, and process resets two of them for each directive.
 */
package com.britetix.moments.alexalib.audio.processor

import android.content.Context
import com.britetix.moments.alexalib.audio.playback.PlaybackInfo
import com.britetix.moments.alexalib.audio.playback.PlaybackInfo.State
import com.britetix.moments.alexalib.audio.playback.StatefulMediaPlayer
import com.britetix.moments.alexalib.audio.playback.exoplayer.MediaPlayerFactory
import com.britetix.moments.alexalib.audio.recording.AudioFocusManager
import com.britetix.moments.alexalib.network.request.playback_events.PlaybackFailedEvent
import com.britetix.moments.alexalib.network.request.playback_events.PlaybackFinishedEvent
import com.britetix.moments.alexalib.network.request.playback_events.PlaybackNearlyFinishedEvent
import com.britetix.moments.alexalib.network.request.playback_events.PlaybackPausedEvent
import com.britetix.moments.alexalib.network.request.playback_events.PlaybackResumedEvent
import com.britetix.moments.alexalib.network.request.playback_events.PlaybackStartedEvent
import com.britetix.moments.alexalib.network.request.playback_events.PlaybackStoppedEvent
import com.britetix.moments.alexalib.network.request.playback_events.PlaybackStutterFinishedEvent
import com.britetix.moments.alexalib.network.request.playback_events.PlaybackStutterStartedEvent
import com.britetix.moments.alexalib.network.request.playback_events.ProgressReportDelayElapsed
import com.britetix.moments.alexalib.network.request.playback_events.ProgressReportIntervalElapsed
import com.britetix.moments.alexalib.network.response.AlexaDirective
import com.britetix.moments.alexalib.network.response.PlayDirective
import com.britetix.moments.alexalib.util.log
import com.britetix.moments.alexalib.util.safeLet

class PlayDirectiveProcessor(
    private val audioFocusManager: AudioFocusManager,
    listener: DirectiveProcessor.Listener,
    mediaPlayerFactory: MediaPlayerFactory,
    context: Context,
) : DirectiveProcessor<PlayDirective>(listener),
    StatefulMediaPlayer.Listener,
    AudioFocusManager.Listener,
    PlayDirectiveProcessorStateHandler.Processor {
    /**
     * Built once per processor from the factory; onDestroy passes destruction on to it.
     */
    private val statefulMediaPlayer: StatefulMediaPlayer =
        mediaPlayerFactory.getStatefulMediaPlayer(context)
    private val stateHandler = PlayDirectiveProcessorStateHandler(this)

    /**
     * Set true on each new directive and each resume call, and cleared after one nearly-finished
     * event. At most one such event is sent per directive or resume.
     */
    private var shouldSendNearlyFinishedReport = false
    /**
     * Offset seen on the previous progress tick. The delay report uses it to fire only on the tick
     * that first crosses the delay.
     */
    private var lastUpdatedPlaybackMillis = 0L
    /**
     * Offset at which the last interval report was sent; process resets it to 0 for each new
     * directive.
     */
    private var lastIntervalReportMillis = 0L

    init {
        audioFocusManager.addListener(this)
        statefulMediaPlayer.setListener(this)
    }

    override fun isProcessing(): Boolean = stateHandler.isProcessing

    /**
     * The report fields are reset before the handler requests focus, so they are clean before
     * playback of this directive can start.
     */
    override fun process(directive: PlayDirective?) {
        super.process(directive)
        shouldSendNearlyFinishedReport = true
        lastIntervalReportMillis = 0L
        stateHandler.onEvent(PlayDirectiveProcessorStateHandler.Event.PROCESS_DIRECTIVE)
    }

    override fun cancel() {
        stateHandler.onEvent(PlayDirectiveProcessorStateHandler.Event.CANCEL)
    }

    /**
     * Only PlayDirectives with an audio item id are enqueued, and only when shouldEnqueueAudio
     * allows it. Audio data is preferred over a url, and a missing start offset means 0.
     */
    fun maybeBufferDirective(directive: AlexaDirective) {
        if (directive !is PlayDirective) return
        if (shouldEnqueueAudio(directive)) {
            val audioItemId = directive.audioItemId ?: return
            when {
                directive.audio != null -> {
                    statefulMediaPlayer.enqueue(audioItemId, directive.audio, directive.startOffset ?: 0)
                }
                else -> directive.url?.let { url ->
                    statefulMediaPlayer.enqueue(audioItemId, url, directive.startOffset ?: 0)
                }
            }
        }
    }

    fun getPlaybackOffsetMillis(): Long = statefulMediaPlayer.offsetMillis

    fun getPlaybackState(): String = PlaybackInfo.playBackStateAsString(statefulMediaPlayer.playbackState)

    /**
     * Returns whether the handler is busy after the event. From PAUSED it is now awaiting focus,
     * so the result is true; from IDLE the command is ignored, so the result is false; other
     * states are left unchanged and give true.
     */
    fun resume(): Boolean {
        shouldSendNearlyFinishedReport = true
        stateHandler.onEvent(PlayDirectiveProcessorStateHandler.Event.RESUME_PLAYBACK_COMMAND)
        return stateHandler.isProcessing
    }

    fun pause() {
        stateHandler.onEvent(PlayDirectiveProcessorStateHandler.Event.PAUSE_PLAYBACK_COMMAND)
    }

    fun stop() {
        stateHandler.onEvent(PlayDirectiveProcessorStateHandler.Event.STOP_PLAYBACK_COMMAND)
    }

    private fun isTimeToSendDelayProgressReport(
        directive: PlayDirective,
        offsetMillis: Long,
    ): Boolean {
        // Null start offset or delay gives false. Example: start offset 0, delay 5000, ticks at
        // 4800 then 5100. At 5100 the delay is reached and the previous tick 4800 is below 5000,
        // so it fires. At 5300 the previous tick is 5100, so it does not fire again.
        return safeLet(directive.startOffset, directive.progressReportDelay) { startOffset, delay ->
            delay >= startOffset + 1 && // delay must lie after the start offset
                    delay <= offsetMillis &&
                    lastUpdatedPlaybackMillis < delay // we have not sent this delay before
        } ?: false
    }

    /**
     * lastIntervalReportMillis is the offset of the last interval report. Example: delay
     * 5000, interval 10000, last report 5000. A report fires at offset 15000 or later.
     */
    private fun isTimeToSendIntervalProgressReport(
        directive: PlayDirective,
        offsetMillis: Long,
    ): Boolean {
        // Null delay or interval gives false. Because lastIntervalReportMillis starts at 0, a
        // delay of 5000 with an interval of 10000 gives its first interval report at offset 10000.
        return safeLet(directive.progressReportDelay, directive.progressReportInterval) { delay, interval ->
            offsetMillis >= delay && // first report has been sent
                    offsetMillis >= lastIntervalReportMillis + interval
        } ?: false
    }

    /**
     * The reason is ignored; the handler's state decides whether focus starts, resumes or does
     * nothing.
     */
    override fun onAudioFocusGained(reason: Int) {
        stateHandler.onEvent(PlayDirectiveProcessorStateHandler.Event.FOCUS_RECEIVED)
    }

    override fun onAudioFocusLost(reason: Int) {
        stateHandler.onEvent(PlayDirectiveProcessorStateHandler.Event.FOCUS_LOST)
    }

    /**
     * CANCEL runs first, so its stopPlayback call reaches the player before the player's own
     * onDestroy.
     */
    override fun onDestroy() {
        stateHandler.onEvent(PlayDirectiveProcessorStateHandler.Event.CANCEL)
        statefulMediaPlayer.onDestroy()
    }

    override fun onPlaybackFailed() {
        stateHandler.onEvent(PlayDirectiveProcessorStateHandler.Event.ERROR)
    }

    /**
     * @param offsetMillis current playback offset
     */
    override fun onPlaybackProgress(offsetMillis: Long) {
        // Ticks without a current directive are ignored and leave lastUpdatedPlaybackMillis
        // unchanged.
        directive?.let { directive ->
            if (directive.shouldSendDelayProgressReport() &&
                isTimeToSendDelayProgressReport(directive, offsetMillis)
            ) {
                log("Sending delay progress report (after ${directive.progressReportDelay} millis): offset = ${getPlaybackOffsetMillis()}")
                // The reported offset is read again from the player, not taken from offsetMillis.
                listener.onEvent(
                    ProgressReportDelayElapsed(
                        token = directive.token,
                        offsetInMilliseconds = getPlaybackOffsetMillis()
                    )
                )
            }
            if (directive.shouldSendIntervalProgressReport() &&
                isTimeToSendIntervalProgressReport(directive, offsetMillis)
            ) {
                log("Sending interval elapsed progress report (every ${directive.progressReportInterval} millis): offset = ${getPlaybackOffsetMillis()}")
                // Stored before sending, so the next report waits a full interval from this tick.
                // For example, with an interval of 10000, a tick at 10300 moves the next report to
                // 20300.
                lastIntervalReportMillis = offsetMillis
                listener.onEvent(
                    ProgressReportIntervalElapsed(
                        token = directive.token,
                        offsetInMilliseconds = getPlaybackOffsetMillis()
                    )
                )
            }

            if (shouldSendNearlyFinishedReport) {
                // This is the fraction of content played since the start offset. Example: start
                // offset 0, length 60000, offset 12500 gives about 0.21, which is above 0.2, so
                // the event fires once roughly a fifth of the way in.
                if ((statefulMediaPlayer.offsetMillis.toFloat() - (directive.startOffset ?: 0)) /
                    (statefulMediaPlayer.currentPlayedContentLengthMillis.toFloat() - (directive.startOffset ?: 0))
                    > 0.2
                ) {
                    sendPlaybackNearlyFinishedEvent()
                    shouldSendNearlyFinishedReport = false
                }
            }

            // Set after the delay check so it compares against the previous tick's offset.
            lastUpdatedPlaybackMillis = offsetMillis
        }
    }

    /**
     * Only three transitions matter: PLAYING to BUFFER_UNDERRUN, BUFFER_UNDERRUN back to PLAYING,
     * and any change into FINISHED. All other changes are ignored here.
     */
    override fun onPlaybackStateChanged(
        oldState: State,
        newState: State,
    ) {
        if (oldState == State.PLAYING &&
            newState == State.BUFFER_UNDERRUN
        ) {
            stateHandler.onEvent(PlayDirectiveProcessorStateHandler.Event.PLAYER_BUFFERING_STARTED)
        }
        if (oldState == State.BUFFER_UNDERRUN &&
            newState == State.PLAYING
        ) {
            stateHandler.onEvent(PlayDirectiveProcessorStateHandler.Event.PLAYER_BUFFERING_STOPPED)
        }
        if (newState == State.FINISHED) {
            stateHandler.onEvent(PlayDirectiveProcessorStateHandler.Event.PLAYER_FINISHED)
        }
    }

    override fun releaseAudioFocus() {
        audioFocusManager.releaseAudioFocusForPlayback(true)
    }

    override fun requestAudioFocus() {
        audioFocusManager.requestAudioFocusForPlayback()
    }

    /**
     * Nothing starts without a directive and audio item id, or when neither audio data nor a url
     * is set. Audio data wins over the url, and a missing start offset plays from 0.
     */
    override fun startPlayback() {
        safeLet(
            directive,
            directive?.audioItemId
        ) { directive, audioItemId ->
            when {
                directive.audio != null -> {
                    statefulMediaPlayer.startPlayback(audioItemId, directive.audio, directive.startOffset ?: 0)
                }
                else -> directive.url?.let { url ->
                    statefulMediaPlayer.startPlayback(audioItemId, url, directive.startOffset ?: 0, null)
                }
            }
        }
    }

    /**
     * Each player control below acts only while a directive is held.
     */
    override fun stopPlayback() {
        directive?.let { statefulMediaPlayer.stopPlayback() }
    }

    override fun cancelPlayback() {
        directive?.let { statefulMediaPlayer.cancelPlayback() }
    }

    override fun pausePlayback() {
        directive?.let { statefulMediaPlayer.pausePlayback() }
    }

    override fun resumePlayback() {
        directive?.let { statefulMediaPlayer.resumePlayback() }
    }

    /**
     * Each send method below emits nothing when no directive is held, and uses the directive's
     * token.
     */
    override fun sendPlaybackNearlyFinishedEvent() {
        directive?.let {
            listener.onEvent(
                PlaybackNearlyFinishedEvent(
                    token = it.token,
                    offsetInMilliseconds = statefulMediaPlayer.offsetMillis
                )
            )
        }
    }

    /**
     * The finished offset is the length of the last played content rather than the current offset.
     */
    override fun sendPlaybackFinishedEvent() {
        directive?.let {
            listener.onEvent(
                PlaybackFinishedEvent(
                    token = it.token,
                    offsetInMilliseconds = statefulMediaPlayer.lastPlayedContentLengthMillis
                )
            )
        }
    }

    override fun sendErrorEvent() {
        directive?.let {
            listener.onEvent(
                PlaybackFailedEvent(
                    token = it.token,
                    offsetInMilliseconds = statefulMediaPlayer.offsetMillis
                )
            )
        }
    }

    /**
     * Reports the directive's start offset, or 0 if it has none, not the player's offset. The
     * handler calls this right after startPlayback.
     */
    override fun sendPlaybackStartedEvent() {
        directive?.let {
            listener.onEvent(
                PlaybackStartedEvent(
                    token = it.token,
                    offsetInMilliseconds = it.startOffset ?: 0
                )
            )
        }
    }

    override fun sendPlaybackStoppedEvent() {
        directive?.let {
            listener.onEvent(
                PlaybackStoppedEvent(
                    token = it.token,
                    offsetInMilliseconds = statefulMediaPlayer.offsetMillis
                )
            )
        }
    }

    override fun sendPlaybackResumedEvent() {
        directive?.let {
            listener.onEvent(
                PlaybackResumedEvent(
                    token = it.token,
                    offsetInMilliseconds = statefulMediaPlayer.offsetMillis
                )
            )
        }
    }

    override fun sendPlaybackPausedEvent() {
        directive?.let {
            listener.onEvent(
                PlaybackPausedEvent(
                    token = it.token,
                    offsetInMilliseconds = statefulMediaPlayer.offsetMillis
                )
            )
        }
    }

    override fun sendBufferingStartedEvent() {
        directive?.let {
            listener.onEvent(
                PlaybackStutterStartedEvent(
                    token = it.token,
                    offsetInMilliseconds = statefulMediaPlayer.offsetMillis
                )
            )
        }
    }

    override fun sendBufferingStoppedEvent() {
        directive?.let {
            listener.onEvent(
                PlaybackStutterFinishedEvent(
                    token = it.token,
                    offsetInMilliseconds = statefulMediaPlayer.offsetMillis
                )
            )
        }
    }

    /**
     * Called only by the handler on PLAYER_FINISHED.
     */
    override fun notifyProcessed() = listener.onDirectiveProcessed()

    fun setVolume(
        volume: Long,
        muted: Boolean,
    ) {
        // Maps volume by dividing by 100, so 40 becomes 0.4; muted sends 0 whatever the volume.
        statefulMediaPlayer.setVolumeLevel(if (!muted) volume.toFloat() / 100.0f else 0.0f)
    }

    private fun shouldEnqueueAudio(directive: PlayDirective) = false
}
