/*
 * Lists known voice assistant applications, each with a byte id and a priority; fromId maps a byte
 * back to its constant.
 */
package com.britetix.moments.jabralib.headset.voiceassistant.model

enum class VoiceAssistantApplication(val id: Byte, val priority: Int) {
    SYSTEM_DEFAULT(0x00, 1),
    ALEXA(0x01, 2),
    ALEXAAMA(0x10, 4),
    GOOGLE_BISTO(0x11, 0),
    ;

    companion object {
        /**
         * Any byte other than 0x00, 0x01, 0x10 or 0x11 yields null; for example, 0x02 gives null.
         */
        fun fromId(id: Byte): VoiceAssistantApplication? {
            return when (id) {
                0x00.toByte() -> SYSTEM_DEFAULT
                0x01.toByte() -> ALEXA
                0x10.toByte() -> ALEXAAMA
                0x11.toByte() -> GOOGLE_BISTO
                else -> null
            }
        }
    }
}
