package com.britetix.sdk.api;

import java.util.Set;

/**
 * Call control as a state machine. The app feeds CallEvents in through onEvent, state changes
 * arrive on the state listener, and the helper answers with CallActions on the action listener.
 */
public interface ICallControlHelper {
    /**
     * Which events are valid depends on the current state. Check getEvents before calling onEvent,
     * because transition errors are reported to the error listener rather than thrown.
     */
    enum CallState {
        IDLE,
        INCOMING,
        OPENING,
        CLOSING,
        /**
         * Indicates a phone call that is in progress
         */
        INCALL
    }

    /** List of call control events */
    enum CallEvent {
        /**
         * Phone call at ringing state
         */
        RING,
        /**
         * Phone call at initiate state
         */
        INITIATE,
        /**
         * Phone call is accepted
         */
        ACCEPT,
        /**
         * Phone call is reject
         */
        REJECT,
        /**
         * Phone call state at hangup state
         */
        HANGUP,
        /**
         * Audio call open state
         */
        AUDIO_OPENED,
        /**
         * Audio call closed state
         */
        AUDIO_CLOSED
    }

    /** List of actions */
    enum CallAction {
        /**
         * Process the audio of phone dialog
         */
        OPEN_AUDIO,
        /**
         * Skip processing the audio of phone dialog
         */
        CLOSE_AUDIO
    }

    /**
     * Use this method to retrieve the current {@link CallState}.
     * @return Current {@link CallState}
     */
    CallState getState();

    /**
     * Returns a set of valid {@link CallEvent}s for the given {@link CallState}.
     * @param state The used {@link CallState}
     * @return Set of possible {@link CallEvent}s
     */
    Set<CallEvent> getEvents(CallState state);

    /**
     * Use this method to reset {@link CallState} to {@link CallState#IDLE}.<br/>
     * Applications can use this method to reset call control state.
     */
    void reset();

    /**
     * Register a listener as instance of the {@link Listener} interface using
     * {@link #setActionListener(Listener)} to receive {@link CallAction}s.
     * @param listener To listen particular call action events {@link Listener}
     */
    void setActionListener(Listener<CallAction> listener);

    /**
     * Register a listener as instance of the {@link Listener} interface using
     * {@link #setErrorListener(Listener)} to receive errors of state transitions.<br>
     *
     * @param listener To listen state transitions of particular call action events
     */
    void setErrorListener(Listener<Void> listener);

    /**
     * Register a listener as instance of the {@link Listener} interface using
     * {@link #setStateListener(Listener)} to receive {@link CallState} changes.
     *
     * @param listener To listen call state event {@link Listener}
     */
    void setStateListener(Listener<CallState> listener);

    /**
     * Use this method to raise {@link CallEvent}s from the application.<br/>
     * Applications can use this method to forward the current {@link CallEvent} into the {@link ICallControlHelper}.
     * <b>Note: </b>{@link #getEvents(CallState)} can be used to retrieve a set of valid {@link CallEvent}s.
     *
     * @param event the current {@link CallEvent}
     */
    void onEvent(CallEvent event);
}
