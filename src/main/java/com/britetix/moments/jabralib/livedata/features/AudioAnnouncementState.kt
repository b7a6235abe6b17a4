/*
 * Holds the three audio announcement settings with their string forms; fromStateString matches the
 * string exactly, so "Voice" or any unlisted string gives null rather than a default.
 */
package com.britetix.moments.jabralib.livedata.features

enum class AudioAnnouncementState(val stateString: String) {

    VOICE("voice"),
    TONES("tones"),
    OFF("off");

    companion object {
        fun fromStateString(state: String): AudioAnnouncementState? {
            return when (state) {
                "voice" -> VOICE
                "tones" -> TONES
                "off" -> OFF
                else -> {
                    null
                }
            }
        }
    }
}
