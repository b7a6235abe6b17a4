package com.britetix.sdk.api.va;

import com.britetix.sdk.api.Callback;

/**
 * This interface contains functionality to create voice assistant control sessions for the Talk button.
 */
public interface IVoiceAssistantControl {

    /**
     * Reserves the Talk button for Voice Assistant control.
     * The VA provides a listener which is notified of relevant
     * state of the Talk button.
     *
     * In the callback, the caller can provide a session interface
     * which is used to start and release the Talk button.
     *
     * @param listener This is notified when Talk button states change.
     * @param callback This is called when the Talk button is reserved.
     * @param requestType VA control usage ID.
     */
    void reserve(IVoiceAssistantStateListener listener,
                 Callback<IVoiceAssistantControlSession> callback,
                 byte requestType);

    /**
     * Deprecated query that reports through a Boolean callback whether the device supports Alexa
     * AMA. New code should not rely on it, because deprecated members can be removed.
     */
    @Deprecated
    void isAlexaAMASupported(Callback<Boolean> callback);

    /**
     * Adds a voice assistant control listener.
     * @param listener listener that wants to receive the VA state changes.
     */
    void addListener(IVoiceAssistantStateListener listener);

    /**
     * Removes a listener previously added with {@link IVoiceAssistantControl#addListener(IVoiceAssistantStateListener)}
     * @param listener listener that want to receive the VA state changes.
     */
    void removeListener(IVoiceAssistantStateListener listener);


}
