package com.britetix.sdk.impl.va.jni;

/**
 * <p>
 * Java part of the native interface exposed by BritetixSpi
 *
 * This interface is used via JNI and make BritetixSpi native functions available in Java.
 *
 */
public interface INativeInterface {

    /**
     * send a voice assistant reserve request to device
     *
     */
    int voiceAssistantReserve(int libId, byte lock);

    /**
     * voice assistant start : opens the microphone
     *
     */
    int voiceAssistantStart(int libId);

    /**
     * voice assistant end : closes the microphone
     *
     */
    int voiceAssistantEnd(int libId);

    /**
     * voice assistant release : closes the microphone
     *
     */
    int voiceAssistantRelease(int libId);

    /**
     * on voice assistant event
     *
     */
    int onVoiceAssistantEvent(int libId, int eventId, byte key);


    /**
     * informs SPI that voice assistant audio is ready from app
     *
     */
    int onVoiceAssistantAudioReadyEvent(int libId, int key);


    /**
     * voice assistant release - invoked after app is done with voice operation
     *
     * @return CommandSuccess
     */
    int onVoiceAssistantReleased(int libId);


    /**
     * returns if device is has access to Alexa
     *
     * @return true if supported
     */
    boolean isAlexaAMASupported (int libId);
}
