package com.britetix.moments.jabralib.headset.statemachine;

/**
 * State changes caused from within this callback are delivered after it returns.
 */
public interface StateObserver<S, E> {
    /**
     * Called when state changes.
     *
     * @param from        The old state
     * @param to          The new state
     * @param causedByEvent The event where the state change stems from
     */
    public void onStateChanged(FullState<S> from, FullState<S> to, E causedByEvent);
}
