/*
 * Drives an alert's playback with a five-state machine. Each incoming Event is checked against the
 * current state, the state is updated, and the matching Processor callbacks run in a fixed order:
 * audio focus, playback, alert events and directive clearing. Starting an alert requests focus and
 * waits for FOCUS_RECEIVED before playback begins. Losing focus while playing pauses the alert and
 * waits for focus to come back before resuming. Only the stop, delete, expire, finish and cancel
 * paths return to IDLE, and isProcessing treats every other state as busy.
 */
package com.britetix.moments.alexalib.audio.processor

import com.britetix.moments.alexalib.util.log

internal class AlertDirectiveProcessorStateHandler(private val processor: Processor) {
    /**
     * The handler performs no audio or network work itself; each effect it decides on is delegated
     * to one of these callbacks, which the implementer supplies.
     */
    interface Processor {
        fun requestAudioFocus()
        fun releaseAudioFocus()
        fun startPlayback()
        fun stopPlayback()
        fun pausePlayback()
        fun resumePlayback()
        fun cancelPlayback()
        fun sendAlertEnteredForegroundEvent()
        fun sendAlertEnteredBackgroundEvent()
        fun sendAlertStartedEvent()
        fun sendAlertStoppedEvent()
        fun notifyProcessed()
        fun clearDirective()
    }

    enum class State {
        IDLE, AWAITING_FOCUS_TO_START, AWAITING_FOCUS_TO_RESUME, PLAYING, PAUSED
    }

    enum class Event {
        FOCUS_RECEIVED, FOCUS_LOST, START_ALERT, STOP_ALERT_COMMAND, DELETE_ALERT_COMMAND,
        PAUSE_ALERT_COMMAND, RESUME_ALERT_COMMAND, ALERT_EXPIRED, PLAYER_FINISHED, CANCEL, ERROR
    }

    /**
     * Starts at IDLE and is changed only inside onEvent.
     */
    private var currentState: State = State.IDLE

    internal fun isProcessing(): Boolean {
        return currentState != State.IDLE
    }

    @Suppress("LongMethod")
    fun onEvent(event: Event) {
        log(this, "Alert Directive Processor: state = ${currentState.name}, event = ${event.name}")
        // Every branch tests this snapshot rather than currentState, so a branch that has already
        // reassigned currentState still sees the state as it was before this event.
        val previousState = currentState
        when (event) {
            // FOCUS_RECEIVED in IDLE, PLAYING or PAUSED changes nothing, so a repeated focus grant
            // does not restart or resume playback.
            Event.FOCUS_RECEIVED -> {
                if (previousState == State.AWAITING_FOCUS_TO_START) {
                    currentState = State.PLAYING
                    processor.startPlayback()
                }
                // A start that has just set PLAYING above cannot also fall into this resume
                // branch, because this test reads previousState.
                if (previousState == State.AWAITING_FOCUS_TO_RESUME) {
                    currentState = State.PLAYING
                    // The foreground event is sent before playback resumes.
                    processor.sendAlertEnteredForegroundEvent()
                    processor.resumePlayback()
                }
            }
            Event.PAUSE_ALERT_COMMAND -> {
                // Only PLAYING can be paused; the background event is sent before the player is
                // paused.
                if (previousState == State.PLAYING) {
                    currentState = State.PAUSED
                    processor.sendAlertEnteredBackgroundEvent()
                    processor.pausePlayback()
                }
            }
            Event.RESUME_ALERT_COMMAND -> {
                // Resuming does not play directly. The state waits in AWAITING_FOCUS_TO_RESUME,
                // and the FOCUS_RECEIVED branch resumes playback once focus arrives.
                if (previousState == State.PAUSED) {
                    currentState = State.AWAITING_FOCUS_TO_RESUME
                    processor.requestAudioFocus()
                }
            }
            // In the two AWAITING_FOCUS states the loss is also ignored, and the state keeps
            // waiting for focus.
            Event.FOCUS_LOST -> {
                if (previousState == State.IDLE || previousState == State.PAUSED) {
                    return // Unexpected -> ignore
                }
                if (previousState == State.PLAYING) {
                    // Unlike PAUSE_ALERT_COMMAND, which leaves the alert in PAUSED until a resume
                    // command, a focus loss here lets the alert resume by itself when focus
                    // returns.
                    currentState = State.AWAITING_FOCUS_TO_RESUME
                    processor.sendAlertEnteredBackgroundEvent()
                    processor.pausePlayback()
                }
            }
            Event.START_ALERT -> {
                // This is accepted in every state, including PLAYING. Playback only starts after
                // the focus request is granted.
                currentState = State.AWAITING_FOCUS_TO_START
                processor.requestAudioFocus()
            }
            Event.STOP_ALERT_COMMAND -> {
                if (previousState == State.PLAYING || previousState == State.PAUSED) {
                    currentState = State.IDLE
                    // The player is stopped, then the stop is reported, then focus is released.
                    processor.stopPlayback()
                    processor.sendAlertStoppedEvent()
                    processor.releaseAudioFocus()
                }
                // The directive is cleared even when the state is not PLAYING or PAUSED and stays
                // unchanged.
                processor.clearDirective()
            }
            Event.DELETE_ALERT_COMMAND -> {
                // DELETE_ALERT_COMMAND follows exactly the same steps as STOP_ALERT_COMMAND.
                if (previousState == State.PLAYING || previousState == State.PAUSED) {
                    currentState = State.IDLE
                    processor.stopPlayback()
                    processor.sendAlertStoppedEvent()
                    processor.releaseAudioFocus()
                }
                processor.clearDirective()
            }
            Event.ALERT_EXPIRED -> {
                // A playing or paused alert that expires is stopped and gives up its focus, as on
                // a stop command; the stop is reported and the directive cleared in every state.
                currentState = State.IDLE
                if (previousState == State.PLAYING || previousState == State.PAUSED) {
                    processor.stopPlayback()
                    processor.releaseAudioFocus()
                }
                processor.sendAlertStoppedEvent()
                processor.clearDirective()
            }
            Event.PLAYER_FINISHED -> {
                // Focus is released only when the alert was PLAYING. For example, a finish while
                // PAUSED still reports the stop and clears the directive, but does not call
                // releaseAudioFocus. notifyProcessed is called last, after the directive is
                // cleared.
                currentState = State.IDLE
                processor.sendAlertStoppedEvent()
                if (previousState == State.PLAYING) {
                    processor.releaseAudioFocus()
                }
                processor.clearDirective()
                processor.notifyProcessed()
            }
            Event.CANCEL -> {
                // CANCEL releases focus in every state, including IDLE, but stops the player and
                // reports the stop only if playback was active. Unlike PLAYER_FINISHED, it never
                // calls notifyProcessed.
                currentState = State.IDLE
                if (previousState == State.PLAYING || previousState == State.PAUSED) {
                    processor.stopPlayback()
                    processor.sendAlertStoppedEvent()
                }
                processor.releaseAudioFocus()
                processor.clearDirective()
            }
            // An error leaves both the state and the processor untouched.
            Event.ERROR -> {} // Ignored
        }
    }
}
