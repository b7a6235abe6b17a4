/*
 * Plays the audio bytes of a speech directive and reports when the speech starts and finishes,
 * while SpeakDirectiveProcessorStateHandler decides the order of steps. Each outside signal is
 * turned into one handler Event: a new directive, audio focus gained or lost, a player failure, a
 * buffer underrun or a finished playback. The handler then calls back into the Processor methods
 * here to request or release focus, start or cancel playback, send speech events and notify the
 * listener. Those callbacks read the directive that the base class stored during process. The init
 * block wires this object to the focus manager and the player as their listener.
 */
package com.britetix.moments.alexalib.audio.processor

import android.content.Context
import com.britetix.moments.alexalib.audio.playback.PlaybackInfo.Companion.playBackStateAsString
import com.britetix.moments.alexalib.audio.playback.PlaybackInfo.State
import com.britetix.moments.alexalib.audio.playback.PlaybackInfo.State.BUFFER_UNDERRUN
import com.britetix.moments.alexalib.audio.playback.PlaybackInfo.State.FINISHED
import com.britetix.moments.alexalib.audio.playback.PlaybackInfo.State.IDLE
import com.britetix.moments.alexalib.audio.playback.StatefulMediaPlayer
import com.britetix.moments.alexalib.audio.playback.exoplayer.MediaPlayerFactory
import com.britetix.moments.alexalib.audio.processor.SpeakDirectiveProcessorStateHandler.Event
import com.britetix.moments.alexalib.audio.recording.AudioFocusManager
import com.britetix.moments.alexalib.network.request.speech_events.SpeechFinishedEvent
import com.britetix.moments.alexalib.network.request.speech_events.SpeechStartedEvent
import com.britetix.moments.alexalib.network.response.AlexaDirective
import com.britetix.moments.alexalib.network.response.SpeakDirective
import com.britetix.moments.alexalib.util.safeLet

internal class SpeakDirectiveProcessor(
    private val audioFocusManager: AudioFocusManager,
    listener: DirectiveProcessor.Listener,
    mediaPlayerFactory: MediaPlayerFactory,
    context: Context
) : DirectiveProcessor<SpeakDirective>(listener), StatefulMediaPlayer.Listener, AudioFocusManager.Listener,
    SpeakDirectiveProcessorStateHandler.Processor {
    /**
     * One player is obtained per processor from the factory and is released only through
     * onDestroy.
     */
    private val statefulMediaPlayer: StatefulMediaPlayer = mediaPlayerFactory.getStatefulMediaPlayer(context)
    private val stateHandler = SpeakDirectiveProcessorStateHandler(this)

    override fun isProcessing(): Boolean = stateHandler.isProcessing()

    override fun cancel() {
        stateHandler.onEvent(Event.CANCEL)
    }

    override fun cancelPlayback() {
        // With no directive held there is nothing to stop, so the player is left untouched.
        if (directive == null) {
            return
        }
        statefulMediaPlayer.cancelPlayback()
    }

    override fun notifyProcessed() {
        listener.onDirectiveProcessed()
    }

    val playbackOffsetMillis: Long
        get() = statefulMediaPlayer.offsetMillis

    val playbackState: String
        get() {
            // A buffer underrun is reported to callers as IDLE, so the raw underrun state never
            // leaves this class.
            if (statefulMediaPlayer.playbackState === BUFFER_UNDERRUN) {
                return playBackStateAsString(IDLE)
            }
            return playBackStateAsString(statefulMediaPlayer.playbackState)
        }

    override fun onAudioFocusGained(reason: Int) {
        stateHandler.onEvent(Event.FOCUS_RECEIVED)
    }

    override fun onAudioFocusLost(reason: Int) {
        stateHandler.onEvent(Event.FOCUS_LOST)
    }

    override fun onDestroy() {
        statefulMediaPlayer.onDestroy()
    }

    override fun onPlaybackFailed() {
        stateHandler.onEvent(Event.ERROR)
    }

    override fun onPlaybackProgress(offsetMillis: Long) {}
    override fun onPlaybackStateChanged(oldState: State, newState: State) {
        // An underrun ends the speech through the same ERROR path as onPlaybackFailed; only
        // FINISHED counts as a normal end, and every other transition is ignored.
        if (newState === BUFFER_UNDERRUN) {
            stateHandler.onEvent(Event.ERROR)
        } else if (newState === FINISHED) {
            stateHandler.onEvent(Event.PLAYER_FINISHED)
        }
    }

    override fun process(directive: SpeakDirective?) {
        // The directive must be stored by super.process first, because the PROCESS_DIRECTIVE chain
        // later reads it in startPlayback and in the speech events.
        super.process(directive)
        stateHandler.onEvent(Event.PROCESS_DIRECTIVE)
    }

    override fun releaseAudioFocus() {
        audioFocusManager.releaseAudioFocusForVoice(withDelay = true)
    }

    override fun requestAudioFocus() {
        audioFocusManager.requestAudioFocusForVoice()
    }

    override fun sendSpeechFinishedEvent() {
        directive?.let {
            listener.onEvent(SpeechFinishedEvent(it.token))
        }
    }

    override fun sendSpeechStartedEvent() {
        directive?.let {
            listener.onEvent(SpeechStartedEvent(it.token))
        }
    }

    fun setVolume(volume: Long, muted: Boolean) {
        // The volume is treated as a percentage, so 50 becomes 0.5f; when muted is true the level
        // is 0f whatever the volume.
        statefulMediaPlayer.setVolumeLevel(if (muted) 0f else volume / 100f)
    }

    override fun startPlayback() {
        // safeLet runs the block only when both the directive and its audio are non-null;
        // otherwise nothing is played.
        safeLet(directive, directive?.audio) { directive, bs ->
            startSpeechPlayback(directive, bs)
        }
    }

    private fun startSpeechPlayback(
        directive: AlexaDirective,
        bs: ByteArray
    ) {
        // The directive's messageId is passed as the playback identifier, and playback starts at
        // offset 0.
        statefulMediaPlayer.startPlayback(directive.messageId, bs, 0)
    }

    /**
     * The init block sits after the property initializers, which run in textual order, so
     * statefulMediaPlayer is already set when this object registers as its listener.
     */
    init {
        audioFocusManager.addListener(this)
        statefulMediaPlayer.setListener(this)
    }
}
