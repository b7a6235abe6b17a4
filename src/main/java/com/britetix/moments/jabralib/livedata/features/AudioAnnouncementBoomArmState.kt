/*
 * Maps the exact lowercase strings "voice", "tones" and "off" to these constants; fromStateString
 * returns null for any other string, including other casing.
 */
package com.britetix.moments.jabralib.livedata.features

enum class AudioAnnouncementBoomArmState(val stateString: String) {
    VOICE("voice"),
    TONES("tones"),
    OFF("off");

    companion object {
        fun fromStateString(state: String): AudioAnnouncementBoomArmState? {
            return when (state) {
                "voice" -> VOICE
                "tones" -> TONES
                "off" -> OFF
                else -> null
            }
        }
    }
}
