package com.britetix.moments.gaialib.repositories.voiceui

/**
 * A voice assistant the headset can run, by the id the headset uses for it.
 */
enum class VoiceAssistant(val id: Int) {
    NONE(0x00),
    GAA(0x01),
    AMA(0x02);

    companion object {
        fun fromId(id: Int): VoiceAssistant? = values().firstOrNull { it.id == id }

        fun fromId(id: Byte): VoiceAssistant? = fromId(id.toInt() and 0xFF)
    }
}
