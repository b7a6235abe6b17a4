/*
 * Plays streamed audio by passing play directives, one at a time, to a single
 * PlayDirectiveProcessor. Play responses are merged into BaseChannel's queue according to their
 * play behavior, and clear-queue directives trim that queue. Each finished item triggers
 * onQueueItemProcessed, which starts the next one. Directives that cannot start yet are handed to
 * the processor so it can buffer them ahead of time. The playback state sent in the request
 * context comes from the processor's last directive and its current position.
 */
package com.britetix.moments.alexalib.audio.channels

import android.content.Context

import com.britetix.moments.alexalib.audio.playback.exoplayer.MediaPlayerFactory
import com.britetix.moments.alexalib.audio.processor.DirectiveProcessor
import com.britetix.moments.alexalib.audio.processor.PlayDirectiveProcessor
import com.britetix.moments.alexalib.audio.recording.AudioFocusManager
import com.britetix.moments.alexalib.network.request.AlexaEvent
import com.britetix.moments.alexalib.network.request.context.AlexaContextBase
import com.britetix.moments.alexalib.network.request.context.PlaybackState
import com.britetix.moments.alexalib.network.request.error.PropagateUpErrorHandler
import com.britetix.moments.alexalib.network.request.playback_events.PlaybackQueueClearedEvent
import com.britetix.moments.alexalib.network.response.AlexaDirective
import com.britetix.moments.alexalib.network.response.ClearQueueDirective
import com.britetix.moments.alexalib.network.response.PlayDirective
import com.britetix.moments.alexalib.network.response.StopDirective
import com.britetix.moments.alexalib.network.util.NetworkHandler
import com.britetix.moments.alexalib.util.log

class AudioPlayerChannel(
    channelManager: ChannelManager,
    audioFocusManager: AudioFocusManager,
    private val networkHandler: NetworkHandler,
    mediaPlayerFactory: MediaPlayerFactory,
    appContext: Context
) : BaseChannel(channelManager) {

    /**
     * Completion of each stream feeds back into BaseChannel's queue, and playback events are sent
     * through the network handler.
     */
    private val directiveProcessor = PlayDirectiveProcessor(
        audioFocusManager,
        object : DirectiveProcessor.Listener {
            override fun onDirectiveProcessed() = this@AudioPlayerChannel.onQueueItemProcessed()

            override fun onEvent(event: AlexaEvent) {
                networkHandler.handleRequest(event, PropagateUpErrorHandler())
            }
        },
        mediaPlayerFactory,
        appContext
    )

    // Reads always come from the processor; the stored value is only written.
    override var currentDirective: AlexaDirective? = null
        get() = directiveProcessor.directive

    override fun cancelCurrentDirective() {
        directiveProcessor.cancel()
    }

    override fun getChannelContext(): AlexaContextBase {
        // Uses the processor's lastDirective; if there is none, the token is an empty string.
        val currentActiveStream = directiveProcessor.lastDirective
        val token = currentActiveStream?.token ?: ""
        val offsetMillis = directiveProcessor.getPlaybackOffsetMillis()
        val playbackState = directiveProcessor.getPlaybackState()
        return PlaybackState(token, offsetMillis, playbackState)
    }

    fun handleClearQueue(directive: ClearQueueDirective) {
        val clearBehavior = directive.clearBehavior
        // CLEAR_ALL also cancels the stream that is playing, while CLEAR_ENQUEUED keeps it and
        // drops only the pending directives. Any other value clears nothing, but the cleared event
        // below is still sent.
        when (clearBehavior) {
            ClearQueueDirective.BEHAVIOR_CLEAR_ALL -> {
                directiveProcessor.cancel()
                clearQueue()
            }
            ClearQueueDirective.BEHAVIOR_CLEAR_ENQUEUED -> {
                clearQueue()
            }
        }

        networkHandler.handleRequest(PlaybackQueueClearedEvent(), PropagateUpErrorHandler())
    }

    fun handlePlayResponse(directive: PlayDirective) {
        log(this, "Handling PlayResponse { behavior = ${directive.playBehavior} }")
        // REPLACE_ALL stops playback and empties the queue before adding, so the new directive is
        // the only item. REPLACE_ENQUEUED keeps the current stream but replaces everything after
        // it. An unknown behavior ignores the directive.
        when (directive.playBehavior) {
            "REPLACE_ALL" -> {
                directiveProcessor.cancel()
                clearQueue()
                queueDirective(directive)
            }
            "ENQUEUE" -> {
                queueDirective(directive)
            }
            "REPLACE_ENQUEUED" -> {
                clearQueue()
                queueDirective(directive)
            }
        }
    }

    fun handleStopResponse(directive: StopDirective) {
        // This stops playback through the processor only; directives already queued stay in the
        // queue.
        directiveProcessor.stop()
    }

    override fun isProcessingQueue(): Boolean = directiveProcessor.isProcessing()

    override fun moveToBackground() {
        super.moveToBackground()
        directiveProcessor.pause()
    }

    override fun moveToForeground() {
        super.moveToForeground()
        // If resume() returns true, paused playback has continued and nothing more is needed.
        // Otherwise an idle channel starts the next queued item.
        if (directiveProcessor.resume()) {
        } else if (!isProcessingQueue()) {
            processQueue()
        }
    }

    override fun onDestroy() {
        directiveProcessor.onDestroy()
    }

    override fun processDirective(directive: AlexaDirective) {
        // handlePlayResponse only ever queues PlayDirectives. Any other type that reached this
        // method would throw a ClassCastException.
        directiveProcessor.process(directive as PlayDirective)
    }

    override fun queueDirective(directive: AlexaDirective) {
        directiveQueue.add(directive)
        // In the background nothing starts, but the processor may buffer the directive ahead of
        // time. In the foreground, an idle channel starts the head of the queue at once, while a
        // busy channel buffers the new directive.
        if (!isInForeground()) {
            directiveProcessor.maybeBufferDirective(directive)
        } else {
            if (!isProcessingQueue()) {
                processQueue()
            } else {
                directiveProcessor.maybeBufferDirective(directive)
            }
        }
    }

    override fun setVolume(messageId: String, volume: Long, muted: Boolean) {
        // messageId is not used; volume and mute go straight to the processor.
        directiveProcessor.setVolume(volume, muted)
    }
}
