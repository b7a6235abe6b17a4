/*
 * Runs a three-state machine that sequences one speech directive. A PROCESS_DIRECTIVE event
 * requests focus, focus arriving starts playback and sends the started event, and a finish,
 * cancel, focus loss or error returns the handler to IDLE after sending the finished event and
 * clearing the directive. Events that do not fit the current state are only logged. Only a normal
 * finish calls notifyProcessed.
 */
package com.britetix.moments.alexalib.audio.processor

import com.britetix.moments.alexalib.util.log

internal class SpeakDirectiveProcessorStateHandler(
    private val processor: Processor
) {
    private var state = State.IDLE

    internal fun getState(): State {
        return state
    }

    internal fun isProcessing(): Boolean {
        return state != State.IDLE
    }

    fun onEvent(event: Event) {
        log(this, "Speech Processor: state = " + state.name + ", event = " + event.name)
        val oldState = state
        when (event) {
            Event.PROCESS_DIRECTIVE -> {
                // This event is accepted in any state, even PLAYING, and moves back to
                // AWAITING_FOCUS with a fresh focus request.
                state = State.AWAITING_FOCUS
                processor.requestAudioFocus()
            }
            // Focus gained while IDLE or PLAYING is ignored, so playback starts at most once per
            // request.
            Event.FOCUS_RECEIVED -> if (oldState == State.AWAITING_FOCUS) {
                state = State.PLAYING
                processor.startPlayback()
                processor.sendSpeechStartedEvent()
            }
            Event.PLAYER_FINISHED -> if (oldState != State.IDLE) {
                state = State.IDLE
                processor.sendSpeechFinishedEvent()
                processor.releaseAudioFocus()
                processor.clearDirective()
                processor.notifyProcessed()
            }
            Event.FOCUS_LOST, Event.CANCEL, Event.ERROR -> if (oldState != State.IDLE) {
                state = State.IDLE
                processor.sendSpeechFinishedEvent()
                // When focus has already been lost there is nothing to release, so only CANCEL and
                // ERROR release it.
                if (event != Event.FOCUS_LOST) {
                    processor.releaseAudioFocus()
                }
                processor.cancelPlayback()
                processor.clearDirective()
            }
        }
    }

    internal enum class State {
        IDLE, AWAITING_FOCUS, PLAYING
    }

    internal enum class Event {
        PROCESS_DIRECTIVE, FOCUS_RECEIVED, PLAYER_FINISHED, FOCUS_LOST, CANCEL, ERROR
    }

    internal interface Processor {
        fun sendSpeechStartedEvent()
        fun requestAudioFocus()
        fun releaseAudioFocus()
        fun sendSpeechFinishedEvent()
        fun clearDirective()
        fun notifyProcessed()
        fun startPlayback()
        fun cancelPlayback()
    }
}
