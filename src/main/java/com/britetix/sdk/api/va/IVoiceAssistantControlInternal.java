package com.britetix.sdk.api.va;

import com.britetix.sdk.api.Callback;

/**
 * This interface is for internal use only!
 * It contains functionality that is only intended to be used by internal applications.
 */
public interface IVoiceAssistantControlInternal extends IVoiceAssistantControl {
    /**
     * Returns whether the VA control is already locked or not.
     *
     * @param callback the next callback in the chain.
     */
    void getLock(Callback<Byte> callback);

    /**
     * Provides a lock over the Talk button.
     * If it succeeds, the lock is taken, and a call to {@link IVoiceAssistantControl#reserve(IVoiceAssistantStateListener, Callback, byte)}
     * can now successfully reserve the button.
     *
     * @param timeout specified timeout
     * @param callback The next callback in the chain if you
     *                 are not using the return param.
     */
    void lock(final byte timeout, Callback<Boolean> callback);

    /**
     * Checks if Alexa is connected to the device.
     *
     * @param callback notified whether Alexa is connected.
     */
    void getAlexaConnected(Callback<Byte> callback);

    /**
     * Checks if the BISTO is connected to the device.
     *
     * @param callback notified whether BISTO is connected.
     */
    void getBistoConnected(Callback<Byte> callback);
}
