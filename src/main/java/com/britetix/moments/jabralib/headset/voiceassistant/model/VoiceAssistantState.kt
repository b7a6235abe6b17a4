/*
 * Pairs a voice assistant application with a nullable connection status.
 */
package com.britetix.moments.jabralib.headset.voiceassistant.model

class VoiceAssistantState(
    val voiceAssistant: VoiceAssistantApplication,
    val status: Status?
) {
    enum class Status(val id: Int) {
        NOT_SUPPORTED(0),
        CONNECTED(1),
        NOT_CONNECTED(2),
        ;

        companion object {
            /**
             * Searches the constants in order; any id other than 0, 1 or 2 yields null.
             */
            fun fromId(id: Int): Status? = Status.values().firstOrNull { it.id == id }
        }
    }
}
