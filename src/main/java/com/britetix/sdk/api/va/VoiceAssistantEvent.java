package com.britetix.sdk.api.va;

/**
 * Specifies the different {@link VoiceAssistantEvent}s that can happen when controlling the Talk button.
 **/
public enum VoiceAssistantEvent {
    /**
     * The Talk button is starting up.
     */
    START(0),

    /**
     * The Talk button is being torn down.
     */
    CANCEL(1),

    /**
     * On this event, the reserving caller must release the Talk button.
     */
    RELEASE(2),

    /**
     * The microphone is ready for audio data.
     * */
    MIC_READY(3),

    /**
     * A2DP is ready.
     * */
    A2DP_READY(4);

    /**
     * Numeric id that fromId matches against. Every constant needs a distinct id, or fromId
     * returns only the first match.
     */
    private final int id;

    VoiceAssistantEvent(int id) {
        this.id = id;
    }

    /**
     * Searches values() one by one and returns null for an unknown id, so callers must handle
     * null. For example, fromId(3) gives MIC_READY and fromId(9) gives null.
     */
    public static VoiceAssistantEvent fromId(int id) {
        VoiceAssistantEvent[] arr = values();
        for (VoiceAssistantEvent value : arr) {
            if (value.id == id) {
                return value;
            }
        }
        return null;
    }

    public int getId() {
        return id;
    }
}
