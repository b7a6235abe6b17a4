package com.britetix.moments.jabralib.headset.audioprofile;

/**
 * AudioProfileManager used for listening to audio profile changes of the headset.
 */

public interface AudioProfileManager {

    /**
     * Add a listener for audio profile change
     * @param listener the listener to add
     * @param callback callback told whether the listener was added
     */
    void addListener(Listener listener, Callback callback);

    /**
     * Remove a listener from the manager
     * @param listener the listener that needs to be removed
     */
    void removeListener(Listener listener);

    /**
     * Reports the outcome of one addListener call: onListenerAdded when it succeeds, onError with
     * a message when it does not.
     */
    interface Callback {
        void onListenerAdded();

        void onError(String error);
    }

    /**
     * Receives each audio profile change as an AudioProfileEvent, or an error message through
     * onError.
     */
    interface Listener {
        void onAudioProfileChange(AudioProfileEvent event);
        void onError(String error);
    }
}
