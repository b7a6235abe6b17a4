/*
 * Sequences one expect-speech turn: acquire focus, start recording, send the recognize event, stop
 * recording, and finish. The turn finishes once both recording has stopped and a reply has
 * arrived, in whichever order those come. Two flags carry across events: hasReceivedResponse
 * remembers a reply that arrives mid-recording until RECORDING_STOPPED, and hasReceivedError makes
 * later stops pass withError = true. Focus loss, cancel, timeout and error share one branch. It
 * stops an active recording and lets RECORDING_STOPPED decide, or otherwise finishes at once.
 */
package com.britetix.moments.alexalib.audio.processor

import com.britetix.moments.alexalib.util.log

internal class ExpectSpeechDirectiveProcessorStateHandler(private val processor: Processor) {
    interface Processor {
        fun requestAudioFocus()
        fun releaseAudioFocus()
        fun startRecording()
        fun stopRecording(withError: Boolean)
        fun sendRecognizeEvent()
        fun sendTimedOutEvent()
        fun clearAndNotifyProcessed()
    }

    enum class State {
        IDLE,
        AWAITING_FOCUS,
        AWAITING_START_RECORDING,
        RECORDING,
        AWAITING_RESPONSE
    }

    enum class Event {
        PROCESS_DIRECTIVE,
        FOCUS_RECEIVED,
        RECORDING_STARTED,
        STOP_RECORDING_COMMAND,
        RECORDING_STOPPED,
        RECORDING_INTERRUPTED,
        RESPONSE_RECEIVED,
        FOCUS_LOST,
        TIMED_OUT,
        CANCEL,
        ERROR
    }

    /**
     * Readable within the module but written only by onEvent.
     */
    internal var state = State.IDLE
        private set
    /**
     * Both flags are reset each time a PROCESS_DIRECTIVE is accepted.
     */
    private var hasReceivedResponse = false
    private var hasReceivedError = false

    internal fun isProcessing(): Boolean {
        return state != State.IDLE
    }

    internal fun isRecording(): Boolean {
        // The waiting states count as recording, but RECORDING stops counting once a reply has
        // arrived, even before the recorder stops.
        return state == State.AWAITING_FOCUS ||
            state == State.AWAITING_START_RECORDING ||
            (state == State.RECORDING && hasReceivedResponse.not())
    }

    @Suppress("LongMethod")
    fun onEvent(event: Event) {
        log(this, "Expect Speech Processor: state = ${state.name}, event = ${event.name}")
        val previousState = state
        when (event) {
            Event.PROCESS_DIRECTIVE -> {
                // A new directive during RECORDING is dropped and the flags are kept. In any other
                // state, including AWAITING_RESPONSE, the turn restarts.
                if (previousState == State.RECORDING) {
                    return // Do nothing, already recording
                }
                hasReceivedResponse = false
                hasReceivedError = false
                state = State.AWAITING_FOCUS
                processor.requestAudioFocus()
            }
            Event.FOCUS_RECEIVED -> {
                // In AWAITING_FOCUS, AWAITING_START_RECORDING and AWAITING_RESPONSE, focus moves
                // the handler to AWAITING_START_RECORDING and starts the recorder.
                if (previousState == State.IDLE || previousState == State.RECORDING) {
                    return // Unexpected -> ignore
                }
                state = State.AWAITING_START_RECORDING
                processor.startRecording()
            }
            Event.RECORDING_STARTED -> {
                // A repeated start is ignored, so only one recognize event is sent per recording.
                if (previousState == State.RECORDING) {
                    return
                }
                state = State.RECORDING
                processor.sendRecognizeEvent()
            }
            Event.RECORDING_STOPPED -> {
                if (previousState == State.IDLE) {
                    return
                }
                // If the reply came first, the turn finishes here. Otherwise the handler waits in
                // AWAITING_RESPONSE and RESPONSE_RECEIVED finishes it. For example: reply, then
                // stop, gives IDLE here; stop, then reply, gives AWAITING_RESPONSE, then IDLE.
                if (hasReceivedResponse) {
                    state = State.IDLE
                    processor.releaseAudioFocus()
                    processor.clearAndNotifyProcessed()
                } else {
                    state = State.AWAITING_RESPONSE
                }
            }
            Event.RECORDING_INTERRUPTED -> {
                if (previousState == State.IDLE) {
                    return
                }
                // Outside RECORDING, for example in AWAITING_RESPONSE, an interruption leaves the
                // state unchanged.
                if (previousState == State.RECORDING) {
                    state = State.IDLE
                    processor.releaseAudioFocus()
                    processor.clearAndNotifyProcessed()
                }
            }
            Event.RESPONSE_RECEIVED -> {
                // Only the first reply per turn counts, and replies before recording begins are
                // ignored.
                if (previousState == State.IDLE ||
                    previousState == State.AWAITING_FOCUS ||
                    previousState == State.AWAITING_START_RECORDING ||
                    hasReceivedResponse
                ) {
                    return // Ignore
                }
                hasReceivedResponse = true
                // In RECORDING only the flag is set, and finishing waits for RECORDING_STOPPED.
                if (state == State.AWAITING_RESPONSE) {
                    state = State.IDLE
                    processor.releaseAudioFocus()
                    processor.clearAndNotifyProcessed()
                }
            }
            Event.FOCUS_LOST,
            Event.CANCEL,
            Event.TIMED_OUT,
            Event.ERROR -> {
                // The timeout event is sent, and the error flag set, even when IDLE, because the
                // IDLE check comes after.
                if (event == Event.TIMED_OUT) {
                    processor.sendTimedOutEvent()
                }
                if (event == Event.TIMED_OUT || event == Event.ERROR) {
                    hasReceivedError = true
                }
                if (previousState == State.IDLE) {
                    return // Ignore
                }
                // FOCUS_LOST skips releasing focus; CANCEL, TIMED_OUT and ERROR release it.
                if (event != Event.FOCUS_LOST) {
                    processor.releaseAudioFocus()
                }
                // While RECORDING the state is left as is, and the recorder's RECORDING_STOPPED
                // completes the turn. For example, a timeout mid-recording with no reply gives
                // stopRecording(true), then AWAITING_RESPONSE.
                if (previousState == State.RECORDING) {
                    processor.stopRecording(hasReceivedError)
                } else {
                    state = State.IDLE
                    processor.clearAndNotifyProcessed()
                }
            }
            Event.STOP_RECORDING_COMMAND -> {
                if (previousState == State.IDLE) {
                    return // Ignore
                }
                // This asks the recorder to stop in any non-IDLE state without changing state
                // here; RECORDING_STOPPED then decides the next state.
                processor.stopRecording(hasReceivedError)
            }
        }
    }
}
