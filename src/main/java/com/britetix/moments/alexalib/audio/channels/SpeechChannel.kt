/*
 * Queues Speak and ExpectSpeech directives through BaseChannel's queue and hands each to one of
 * two processors: the speak processor plays audio and the expect-speech processor records. A
 * queued item is started only while the channel is in the foreground and neither processor is
 * busy; both processor listeners report completion through onQueueItemProcessed. Events raised by
 * the processors are sent through networkHandler. Expect-speech request errors go back into that
 * processor, while speak errors go to a PropagateUpErrorHandler. A dialog id, created when an
 * ExpectSpeech directive is queued or a dialog is started by hand, is shared with the
 * expect-speech listener and is used to cancel the dialog on backgrounding.
 */
package com.britetix.moments.alexalib.audio.channels

import android.content.Context

import com.britetix.moments.alexalib.audio.playback.exoplayer.MediaPlayerFactory
import com.britetix.moments.alexalib.audio.processor.DirectiveProcessor
import com.britetix.moments.alexalib.audio.processor.ExpectSpeechDirectiveProcessor
import com.britetix.moments.alexalib.audio.processor.SpeakDirectiveProcessor
import com.britetix.moments.alexalib.audio.recording.AudioFocusManager
import com.britetix.moments.alexalib.audio.recording.AudioRecorder
import com.britetix.moments.alexalib.network.request.AlexaEvent
import com.britetix.moments.alexalib.network.request.context.AlexaContext
import com.britetix.moments.alexalib.network.request.context.AlexaContextBase
import com.britetix.moments.alexalib.network.request.context.SpeechState
import com.britetix.moments.alexalib.network.request.error.ErrorHandler
import com.britetix.moments.alexalib.network.request.error.PropagateUpErrorHandler
import com.britetix.moments.alexalib.network.response.AlexaDirective
import com.britetix.moments.alexalib.network.response.ExpectSpeechDirective
import com.britetix.moments.alexalib.network.response.SpeakDirective
import com.britetix.moments.alexalib.network.response.StopCaptureDirective
import com.britetix.moments.alexalib.network.util.AlexaUtils
import com.britetix.moments.alexalib.network.util.NetworkHandler
import com.britetix.moments.alexalib.util.log
import com.britetix.moments.alexalib.util.loge

import unnamed.Diagnostics

/**
 * Channel for handling speech based directives (Speak & ExpectSpeech)
 */
internal class SpeechChannel(
    channelManager: ChannelManager,
    audioRecorder: AudioRecorder,
    audioFocusManager: AudioFocusManager,
    networkHandler: NetworkHandler,
    alexaContextProvider: AlexaContextProvider,
    mediaPlayerFactory: MediaPlayerFactory,
    appContext: Context,
) : BaseChannel(channelManager) {
    /**
     * Replaced by handleExpectSpeechDirective and startAlexaDialog. The expect-speech listener
     * reads it as "" while it is null, and moveToBackground cancels the dialog it names.
     */
    private var currentDialogId: String? = null
    internal val expectSpeechDirectiveProcessor: ExpectSpeechDirectiveProcessor
    private val speakDirectiveProcessor: SpeakDirectiveProcessor
    /**
     * Reads come from the processors, with the speak directive taking precedence. Writes only
     * reach storedDirective, so assigning a value does not change what a later read returns.
     */
    override var currentDirective: AlexaDirective?
        get() = processorsDirective()
        set(value) = setStoredDirective(value)
    private var storedDirective: AlexaDirective? = null

    /**
     * Any error from sending an expect-speech event is passed to that processor's onError, and
     * true is returned to the network layer.
     */
    private val expectSpeechListener = object : ExpectSpeechDirectiveProcessor.ExtendedListener {
        override fun onEvent(event: AlexaEvent) {
            networkHandler.handleRequest(
                event,
                object : ErrorHandler {
                    override fun handleError(e: Throwable): Boolean {
                        expectSpeechDirectiveProcessor.onError(e)
                        return true
                    }
                })
        }

        override val alexaContext: AlexaContext
            get() = alexaContextProvider.alexaContext

        override val currentDialogId: String
            get() = this@SpeechChannel.currentDialogId ?: ""

        override fun onDirectiveProcessed() = onQueueItemProcessed()
    }
    /**
     * Unlike the expect-speech listener, request errors here are not routed back into the
     * processor.
     */
    private val speakListener = object : DirectiveProcessor.Listener {
        override fun onEvent(event: AlexaEvent) =
            networkHandler.handleRequest(event, PropagateUpErrorHandler())

        override fun onDirectiveProcessed() = onQueueItemProcessed()
    }

    /**
     * Property initializers and init run in declaration order, so both listeners already exist
     * when they are passed to the processors here.
     */
    init {
        expectSpeechDirectiveProcessor = ExpectSpeechDirectiveProcessor(
            audioFocusManager,
            audioRecorder,
            expectSpeechListener,
            appContext,
        )
        speakDirectiveProcessor = SpeakDirectiveProcessor(
            audioFocusManager,
            speakListener,
            mediaPlayerFactory,
            appContext,
        )
    }

    /**
     * Only the expect-speech processor is cancelled here on top of the base behaviour;
     * cancelCurrentDirective stops both processors.
     */
    override fun cancelAll() {
        super.cancelAll()
        expectSpeechDirectiveProcessor.cancel()
    }

    override fun cancelCurrentDirective() {
        speakDirectiveProcessor.cancel()
        expectSpeechDirectiveProcessor.cancel()
    }

    override fun cancelDialog(dialogId: String) {
        super.cancelDialog(dialogId)
        expectSpeechDirectiveProcessor.cancel()
    }

    /**
     * The token comes from the last speak directive and falls back to "" when there is none or its
     * token is null. For example, a last token "t1" at 1500 ms playback gives SpeechState("t1",
     * 1500, state).
     */
    override fun getChannelContext(): AlexaContextBase {
        val token =
            if (speakDirectiveProcessor.lastDirective != null) {
                (speakDirectiveProcessor.lastDirective as SpeakDirective).token ?: ""
            } else ""
        return SpeechState(
            token,
            speakDirectiveProcessor.playbackOffsetMillis,
            speakDirectiveProcessor.playbackState,
        )
    }

    /**
     * When both processors hold a directive, the Speak one is returned.
     */
    private fun processorsDirective(): AlexaDirective? {
        return if (speakDirectiveProcessor.directive != null) {
            speakDirectiveProcessor.directive
        } else {
            expectSpeechDirectiveProcessor.directive
        }
    }

    /**
     * The new id is set before queueing, so if the queue starts processing at once, the listener
     * already reports this id. The returned value is that same id.
     */
    public fun handleExpectSpeechDirective(directive: ExpectSpeechDirective): String {
        log(this, "Handling (Queueing) Expect Speech directive")
        // Create a new dialogId for subsequent events
        currentDialogId = AlexaUtils.generateRandomId()
        queueDirective(directive)
        return currentDialogId!!
    }

    public fun handleSpeakDirective(directive: SpeakDirective) {
        log(this, "Handling (Queueing) Speak directive")
        queueDirective(directive)
    }

    /**
     * This triggers the same processor call as onDialogCancel.
     */
    public fun handleStopCaptureDirective(directive: StopCaptureDirective) {
        this.expectSpeechDirectiveProcessor.onStopCapture()
    }

    /**
     * queueDirective and moveToForeground start processQueue only when this returns false, so at
     * most one item is in flight across both processors.
     */
    override fun isProcessingQueue(): Boolean {
        log(
            this,
            "ExpectSpeech processing: ${expectSpeechDirectiveProcessor.isProcessing()}, " +
                "Speech processing: ${speakDirectiveProcessor.isProcessing()}",
        )
        return expectSpeechDirectiveProcessor.isProcessing() || speakDirectiveProcessor.isProcessing()
    }

    public fun isRecordingSpeech(): Boolean {
        return this.expectSpeechDirectiveProcessor.isRecording
    }

    /**
     * The dialog is cancelled only if one of the processors is busy and a dialog id has been set.
     */
    override fun moveToBackground() {
        super.moveToBackground()
        // Cancel Alexa Dialog
        if (isProcessingQueue()) {
            currentDialogId?.let { cancelDialog(it) }
        }
    }

    override fun moveToForeground() {
        super.moveToForeground()
        // Process queue
        if (!isProcessingQueue()) {
            processQueue()
        }
    }

    override fun onDestroy() {
        expectSpeechDirectiveProcessor.onDestroy()
        speakDirectiveProcessor.onDestroy()
    }

    public fun onDialogCancel() {
        expectSpeechDirectiveProcessor.onStopCapture()
    }

    public fun onPotentialReplyResponse() {
        expectSpeechDirectiveProcessor.onPotentialReplyResponse()
    }

    /**
     * The Speak and ExpectSpeech branches go to their processors. Any other directive type is
     * reported through Diagnostics and not processed.
     */
    override fun processDirective(directive: AlexaDirective) {
        if (directive != null) {
            if (directive is SpeakDirective) {
                speakDirectiveProcessor.process(directive)
            } else if (directive is ExpectSpeechDirective) {
                // Drop queued directives before listening
                clearQueue()
                expectSpeechDirectiveProcessor.process(directive)
            } else Diagnostics.report("Unknown directive")
        }
    }

    /**
     * The directive is always enqueued. If the channel is in the background or busy, it waits
     * until moveToForeground or until the current item completes.
     */
    override fun queueDirective(directive: AlexaDirective) {
        directiveQueue.add(directive)
        if (isInForeground() && !isProcessingQueue()) {
            processQueue()
        }
    }

    /**
     * Only stores the value; the currentDirective getter reads from the processors, not this field.
     */
    private fun setStoredDirective(currentDirective: AlexaDirective?) {
        this.storedDirective = currentDirective
    }

    /**
     * Only speak playback takes the volume and mute values; the recording side is left unchanged.
     */
    override fun setVolume(
        messageId: String,
        volume: Long,
        muted: Boolean,
    ) {
        // We set the volume for the speak processor
        speakDirectiveProcessor.setVolume(volume, muted)
    }

    /**
     * Returns null and changes no state when in the background. Otherwise it stops any playback or
     * recording and empties the queue before listening, so nothing queued earlier runs during the
     * new dialog.
     */
    public fun startAlexaDialog(): String? {
        if (!isInForeground()) {
            loge(this, "Cannot start a new dialog as not in foreground")
            return null
        }
        // Generate dialog id
        currentDialogId = AlexaUtils.generateRandomId()
        log(this, "Starting new Alexa dialog with id: $currentDialogId")
        // ExpectSpeech
        expectSpeechDirectiveProcessor.cancel()
        // Speak
        speakDirectiveProcessor.cancel()
        clearQueue()
        // Null is passed because no ExpectSpeech directive lies behind a dialog started this way.
        expectSpeechDirectiveProcessor.process(null)
        return currentDialogId
    }
}
