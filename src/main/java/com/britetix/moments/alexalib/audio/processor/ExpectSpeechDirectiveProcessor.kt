/*
 * Handles an expect-speech directive by opening the microphone for the user's reply and passing
 * the recording on as a recognize event. Every outside signal becomes an event on the state
 * handler: a new directive, focus changes, recorder callbacks, the timer firing, a reply, an error
 * or a stop-capture request. The handler then calls back into this class to request focus, start
 * or stop recording, send events and finish. A Timer is armed when focus is requested and raises
 * TIMED_OUT after the directive's timeoutMillis, unless stopRecording or clearAndNotifyProcessed
 * cancels it first.
 */
package com.britetix.moments.alexalib.audio.processor

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioRecord
import androidx.core.content.ContextCompat
import com.britetix.moments.alexalib.audio.recording.AudioFocusManager
import com.britetix.moments.alexalib.audio.recording.AudioRecorder
import com.britetix.moments.alexalib.network.request.RecognizeEvent
import com.britetix.moments.alexalib.network.request.context.AlexaContext
import com.britetix.moments.alexalib.network.request.speech_events.ExpectSpeechTimedOutEvent
import com.britetix.moments.alexalib.network.response.ExpectSpeechDirective
import java.util.Timer
import java.util.TimerTask

internal class ExpectSpeechDirectiveProcessor(
    private val audioFocusManager: AudioFocusManager,
    private val audioRecorder: AudioRecorder,
    private val extendedListener: ExtendedListener,
    private val appContext: Context
) : DirectiveProcessor<ExpectSpeechDirective>(extendedListener), AudioFocusManager.Listener,
    ExpectSpeechDirectiveProcessorStateHandler.Processor {
    /**
     * The listener's context and dialog id are read each time an event is built, not cached here.
     */
    interface ExtendedListener : DirectiveProcessor.Listener {
        val alexaContext: AlexaContext
        val currentDialogId: String
    }

    private val stateHandler: ExpectSpeechDirectiveProcessorStateHandler = ExpectSpeechDirectiveProcessorStateHandler(
        this
    )
    private var timeoutTimer: Timer? = null
    /**
     * This is set in recorderProvided just before RECORDING_STARTED is raised. The handler reacts
     * to that event by calling sendRecognizeEvent, which therefore sees the recorder that was just
     * provided.
     */
    private var audioRecord: AudioRecord? = null

    val isRecording: Boolean
        get() {
            // True while waiting for focus or for the recorder to start, and while recording until
            // a reply has arrived.
            return stateHandler.isRecording()
        }

    override fun cancel() {
        stateHandler.onEvent(ExpectSpeechDirectiveProcessorStateHandler.Event.CANCEL)
    }

    override fun onDestroy() {
        audioRecorder.onDestroy()
    }

    override fun requestAudioFocus() {
        // The listener is registered before the request so that the grant callback reaches this
        // processor. Any earlier timer is cancelled, so at most one timeout is pending. With no
        // directive, no timer is armed.
        audioFocusManager.addListener(this)
        audioFocusManager.requestAudioFocusForVoice()
        timeoutTimer?.cancel()
        directive?.run {
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // java.util.Timer runs this task on its own background thread, so TIMED_OUT
                    // reaches the handler from that thread.
                    stateHandler.onEvent(ExpectSpeechDirectiveProcessorStateHandler.Event.TIMED_OUT)
                }
            }, timeoutMillis)
            timeoutTimer = timer
        }
    }

    override fun releaseAudioFocus() {
        audioFocusManager.releaseAudioFocusForVoice(true)
    }

    override fun onAudioFocusGained(focusChange: Int) {
        stateHandler.onEvent(ExpectSpeechDirectiveProcessorStateHandler.Event.FOCUS_RECEIVED)
    }

    override fun onAudioFocusLost(focusChange: Int) {
        stateHandler.onEvent(ExpectSpeechDirectiveProcessorStateHandler.Event.FOCUS_LOST)
    }

    override fun startRecording() {
        // Without the RECORD_AUDIO permission the recorder is never started. ERROR is raised
        // instead, and from AWAITING_START_RECORDING that releases focus and finishes the
        // directive.
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            audioRecorder.startRecording(object : AudioRecorder.Callback {
                override fun recorderProvided(audioRecord: AudioRecord) {
                    this@ExpectSpeechDirectiveProcessor.audioRecord = audioRecord
                    stateHandler.onEvent(ExpectSpeechDirectiveProcessorStateHandler.Event.RECORDING_STARTED)
                }

                override fun recordError() {
                    stateHandler.onEvent(ExpectSpeechDirectiveProcessorStateHandler.Event.ERROR)
                }

                override fun recorderStopped() {
                    // The handler acts on this only while it is in RECORDING.
                    stateHandler.onEvent(ExpectSpeechDirectiveProcessorStateHandler.Event.RECORDING_INTERRUPTED)
                }
            })
        } else {
            stateHandler.onEvent(ExpectSpeechDirectiveProcessorStateHandler.Event.ERROR)
        }
    }

    override fun stopRecording(withError: Boolean) {
        // The timer is cancelled first so that a timeout cannot fire after recording has ended.
        // RECORDING_STOPPED is raised from the completion lambda that the recorder is given.
        timeoutTimer?.cancel()
        audioRecorder.stopRecording(
            { stateHandler.onEvent(ExpectSpeechDirectiveProcessorStateHandler.Event.RECORDING_STOPPED) },
            withError
        )
    }

    override fun sendRecognizeEvent() {
        // Without an AudioRecord nothing is sent and ERROR is raised instead. The event carries
        // the live recorder and the directive's initiator, which is null if there is no directive.
        audioRecord?.apply {
            extendedListener.onEvent(
                RecognizeEvent(
                    dialogId = extendedListener.currentDialogId,
                    recorder = this,
                    initiator = directive?.initiator,
                    context = extendedListener.alexaContext
                )
            )
        } ?: stateHandler.onEvent(ExpectSpeechDirectiveProcessorStateHandler.Event.ERROR)
    }

    override fun sendTimedOutEvent() {
        listener.onEvent(ExpectSpeechTimedOutEvent(extendedListener.alexaContext))
    }

    override fun clearAndNotifyProcessed() {
        // The timer is cancelled and dropped, and the directive is cleared before the listener is
        // told, so a listener reading directive at that point sees null.
        timeoutTimer?.cancel()
        timeoutTimer = null
        clearDirective()
        listener.onDirectiveProcessed()
    }

    override fun isProcessing(): Boolean {
        return stateHandler.isProcessing()
    }

    override fun process(alexaDirective: ExpectSpeechDirective?) {
        // The directive is stored first so that the requestAudioFocus call, triggered by
        // PROCESS_DIRECTIVE, finds it and can arm the timeout.
        super.process(alexaDirective)
        stateHandler.onEvent(ExpectSpeechDirectiveProcessorStateHandler.Event.PROCESS_DIRECTIVE)
    }

    fun onPotentialReplyResponse() {
        stateHandler.onEvent(ExpectSpeechDirectiveProcessorStateHandler.Event.RESPONSE_RECEIVED)
    }

    fun onError(t: Throwable) {
        stateHandler.onEvent(ExpectSpeechDirectiveProcessorStateHandler.Event.ERROR)
    }

    fun onStopCapture() {
        stateHandler.onEvent(ExpectSpeechDirectiveProcessorStateHandler.Event.STOP_RECORDING_COMMAND)
    }
}
