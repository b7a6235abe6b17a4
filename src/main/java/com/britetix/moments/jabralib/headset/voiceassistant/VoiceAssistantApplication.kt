/*
 * Maps each supported voice assistant to the byte id used to store and read the selected
 * assistant.
 */
package com.britetix.moments.jabralib.headset.voiceassistant

enum class VoiceAssistantApplication(val id: Byte) {

    SYSTEM_DEFAULT(0),
    ALEXA(1),
    BAIDU(2);

    companion object {

        /**
         * Reverse lookup of id. Any unknown id returns null instead of throwing.
         */
        fun fromId(id: Byte) = when (id.toInt()) {
            0 -> SYSTEM_DEFAULT
            1 -> ALEXA
            2 -> BAIDU
            else -> null
        }
    }
}
