package com.britetix.sdk.api.va;

import com.britetix.sdk.api.Callback;

/**
 * Voice Assistant control sessions represent the known state of
 * the Talk button, as set through the IVoiceAssistantControl interface.
 * Each session instance controls act as provider of an imaginary "hardware button"
 * which can be used to start a session with the assistant. Several session instances
 * of this interface may exist concurrently at any time.
 */


public interface IVoiceAssistantControlSession
{
    /**
     * Asks the device to open the Talk button for use.
     *
     * @param callback Result is delivered in this callback.
     */
    void start(Callback<Boolean> callback);

    /**
     * Declares the Voice Assistant session over.
     *
     * @param callback used to notify if the event was processed or not
     */
    void end(Callback<Boolean> callback);

    /**
     * Notifies the Talk button that the user wishes to close down the button
     * for Voice Assistant control.
     *
     * @param callback used to notify if the event was processed or not
     */
    void release(Callback<Boolean> callback);
}
