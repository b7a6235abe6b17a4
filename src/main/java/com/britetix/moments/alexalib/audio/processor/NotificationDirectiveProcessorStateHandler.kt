/*
 * Tracks whether a notification indicator directive is idle, playing or paused and turns each
 * incoming event into calls on the supplied Processor. Callers report events through onEvent,
 * which updates the single state field before calling the processor. A processor callback that
 * reads isProcessing therefore already sees the new state.
 */
package com.britetix.moments.alexalib.audio.processor

import com.britetix.moments.alexalib.util.log

class NotificationDirectiveProcessorStateHandler(
    private val processor: Processor,
) {
    private var currentState = State.IDLE

    internal val isProcessing: Boolean
        get() = currentState != State.IDLE

    enum class State {
        IDLE, PLAYING, PAUSED
    }

    enum class Event {
        START_NOTIFICATION_INDICATOR,
        CLEAR_INDICATOR_COMMAND,
        PLAYER_FINISHED,
        CANCEL,
        ERROR
    }

    interface Processor {
        fun startPlayback()
        fun stopPlayback()
        fun cancelPlayback()
        fun clearDirective()
        fun notifyProcessed()
    }

    fun onEvent(event: Event) {
        log("Notification Directive Processor: state = ${currentState.name}, event = ${event.name}")
        val oldState = currentState
        when (event) {
            Event.START_NOTIFICATION_INDICATOR -> {
                currentState = State.PLAYING
                processor.startPlayback()
            }
            // From IDLE only clearDirective runs; stopPlayback is called only when the old state
            // was PLAYING or PAUSED.
            Event.CLEAR_INDICATOR_COMMAND -> {
                if (oldState == State.PLAYING || oldState == State.PAUSED) {
                    currentState = State.IDLE
                    processor.stopPlayback()
                }
                processor.clearDirective()
            }
            // Of all the events, only this one calls notifyProcessed, and it calls no
            // stopPlayback.
            Event.PLAYER_FINISHED -> {
                currentState = State.IDLE
                processor.clearDirective()
                processor.notifyProcessed()
            }
            // CANCEL and ERROR behave the same: go to IDLE, stop playback if it was playing or
            // paused, then clear the directive.
            Event.CANCEL -> {
                currentState = State.IDLE
                if (oldState == State.PLAYING || oldState == State.PAUSED) {
                    processor.stopPlayback()
                }
                processor.clearDirective()
            }
            Event.ERROR -> {
                currentState = State.IDLE
                if (oldState == State.PLAYING || oldState == State.PAUSED) {
                    processor.stopPlayback()
                }
                processor.clearDirective()
            }
        }
    }
}
