package com.britetix.sdk.api.va;

/**
 * Receives the Talk button events, such as START, RELEASE and MIC_READY, for a reserved or added
 * listener.
 */
public interface IVoiceAssistantStateListener {
    /**
     * Called when a voice assistant event occurs.
     *
     * @param va_event the event that occurred for this listener
     */
    void onEvent(VoiceAssistantEvent va_event);
}
