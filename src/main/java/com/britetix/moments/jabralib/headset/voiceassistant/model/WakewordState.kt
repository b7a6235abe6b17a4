/*
 * Pairs a voice assistant application with a nullable wakeword status.
 */
package com.britetix.moments.jabralib.headset.voiceassistant.model

class WakewordState(
    val voiceAssistant: VoiceAssistantApplication,
    val status: Status?
) {
    enum class Status(val id: Int) {
        NOT_SUPPORTED(0),
        ON(1),
        OFF(2),
        ;

        companion object {
            /**
             * Returns null for an id with no matching constant, such as 3; an id of 0 means
             * NOT_SUPPORTED, not OFF.
             */
            fun fromId(id: Int): Status? = values().firstOrNull { it.id == id }
        }
    }
}
