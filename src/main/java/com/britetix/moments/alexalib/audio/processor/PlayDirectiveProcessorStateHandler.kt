/*
 * State machine for a play directive: each event moves the single state field and calls Processor
 * methods to request or release audio focus, control the player and send playback events. After a
 * directive or a resume command, playback waits in an AWAITING_FOCUS state and only starts or
 * resumes when FOCUS_RECEIVED arrives. STOP, PLAYER_FINISHED, CANCEL and ERROR always set IDLE,
 * and only PLAYER_FINISHED calls notifyProcessed.
 */
package com.britetix.moments.alexalib.audio.processor

import com.britetix.moments.alexalib.util.log

class PlayDirectiveProcessorStateHandler(
    private val processor: Processor,
) {
    internal var state = State.IDLE
        private set

    val isProcessing: Boolean
        get() = state != State.IDLE

    enum class State {
        IDLE,
        AWAITING_FOCUS_TO_START,
        AWAITING_FOCUS_TO_RESUME,
        PLAYING,
        PAUSED
    }

    enum class Event {
        PROCESS_DIRECTIVE,
        FOCUS_RECEIVED,
        RESUME_PLAYBACK_COMMAND,
        PAUSE_PLAYBACK_COMMAND,
        STOP_PLAYBACK_COMMAND,
        PLAYER_BUFFERING_STARTED,
        PLAYER_BUFFERING_STOPPED,
        PLAYER_FINISHED,
        FOCUS_LOST,
        CANCEL,
        ERROR
    }

    interface Processor {
        fun requestAudioFocus()
        fun releaseAudioFocus()
        fun startPlayback()
        fun stopPlayback()
        fun cancelPlayback()
        fun pausePlayback()
        fun resumePlayback()
        fun sendPlaybackNearlyFinishedEvent()
        fun sendPlaybackFinishedEvent()
        fun sendPlaybackStartedEvent()
        fun sendPlaybackStoppedEvent()
        fun sendPlaybackResumedEvent()
        fun sendPlaybackPausedEvent()
        fun sendErrorEvent()
        fun sendBufferingStartedEvent()
        fun sendBufferingStoppedEvent()
        fun clearDirective()
        fun notifyProcessed()
    }

    fun onEvent(event: Event) {
        log("Play Directive Processor: state = ${state.name}, event = ${event.name}")
        val oldState = state
        when (event) {
            // Accepted from any state; nothing is stopped here, and playback begins only once
            // focus arrives.
            Event.PROCESS_DIRECTIVE -> {
                state = State.AWAITING_FOCUS_TO_START
                processor.requestAudioFocus()
            }
            // Focus gained while idle, playing or paused changes nothing, so a paused stream is
            // not restarted by a focus callback.
            Event.FOCUS_RECEIVED -> {
                if (oldState == State.IDLE ||
                    oldState == State.PLAYING ||
                    oldState == State.PAUSED
                ) {
                    return
                }
                if (oldState == State.AWAITING_FOCUS_TO_START) {
                    state = State.PLAYING
                    processor.startPlayback()
                    // The started event follows startPlayback.
                    processor.sendPlaybackStartedEvent()
                }
                if (oldState == State.AWAITING_FOCUS_TO_RESUME) {
                    state = State.PLAYING
                    processor.resumePlayback()
                    processor.sendPlaybackResumedEvent()
                }
            }
            Event.RESUME_PLAYBACK_COMMAND -> {
                // Only PAUSED can resume; the actual resume happens later on FOCUS_RECEIVED.
                if (oldState == State.IDLE || oldState != State.PAUSED) return
                state = State.AWAITING_FOCUS_TO_RESUME
                processor.requestAudioFocus()
            }
            Event.PAUSE_PLAYBACK_COMMAND -> {
                if (oldState != State.PLAYING) return
                state = State.PAUSED
                // The paused event is sent before the player pauses, so its offset is read before
                // pausePlayback runs.
                processor.sendPlaybackPausedEvent()
                processor.pausePlayback()
            }
            Event.STOP_PLAYBACK_COMMAND -> {
                // Accepted from any state. Focus is released only from PLAYING, and the stopped
                // event is sent even from IDLE.
                state = State.IDLE
                processor.stopPlayback()
                processor.sendPlaybackStoppedEvent()
                if (oldState == State.PLAYING) {
                    processor.releaseAudioFocus()
                }
                processor.clearDirective()
            }
            // Buffering changes are reported only while PLAYING, so stalls while paused or waiting
            // for focus send nothing.
            Event.PLAYER_BUFFERING_STARTED -> {
                if (state != State.PLAYING) return
                processor.sendBufferingStartedEvent()
            }
            Event.PLAYER_BUFFERING_STOPPED -> {
                if (state != State.PLAYING) return
                processor.sendBufferingStoppedEvent()
            }
            Event.PLAYER_FINISHED -> {
                state = State.IDLE
                processor.sendPlaybackFinishedEvent()
                if (oldState == State.PLAYING) {
                    processor.releaseAudioFocus()
                }
                processor.clearDirective()
                processor.notifyProcessed()
            }
            // While awaiting focus, a loss changes nothing. From PLAYING it cancels playback, goes
            // to IDLE and releases no focus.
            Event.FOCUS_LOST -> {
                if (oldState == State.IDLE || oldState == State.PAUSED) return
                if (oldState == State.PLAYING) {
                    state = State.IDLE
                    processor.sendPlaybackStoppedEvent()
                    processor.cancelPlayback()
                }
            }
            // The stopped event is sent only from PLAYING or PAUSED. stopPlayback and
            // clearDirective run in every state.
            Event.CANCEL -> {
                if (oldState == State.PLAYING || oldState == State.PAUSED) {
                    processor.sendPlaybackStoppedEvent()
                }
                if (oldState == State.PLAYING) {
                    processor.releaseAudioFocus()
                }
                state = State.IDLE
                processor.stopPlayback()
                processor.clearDirective()
            }
            Event.ERROR -> {
                // From IDLE only the error event is sent. From any other state, including paused
                // or awaiting focus, the player is cancelled and focus is released.
                state = State.IDLE
                if (event == Event.ERROR) {
                    processor.sendErrorEvent()
                }
                if (oldState == State.IDLE) return
                processor.cancelPlayback()
                processor.releaseAudioFocus()
            }
        }
    }
}
