package com.britetix.sdk.extension;

/**
 * Listener for state changes of an {@link IBritetixDeviceExtensible}.
 *
 */
@FunctionalInterface
public interface IDeviceStateListener {

    /**
     * Only two states are reported, with nothing between DISCONNECTED and READY.
     */
    enum State {
        DISCONNECTED,
        READY
    }

    /**
     * Called when the device state has changed.
     *
     * @param state device state
     */
    void onStateChanged(State state);
}
