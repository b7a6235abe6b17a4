/*
 * Maps the two hear-through mode strings reported by the device to enum constants.
 */
package com.britetix.moments.jabralib.livedata.features

enum class HearThroughMode(val modeString: String) {
    CONTINUE_PLAYING("musicAndSurroundings"), MUTE_AUDIO("surroundingsOnly");

    companion object {
        /**
         * Matching is exact and case-sensitive, and any other string gives null.
         */
        fun fromModeString(mode: String): HearThroughMode? {
            return when (mode) {
                "surroundingsOnly" -> MUTE_AUDIO
                "musicAndSurroundings" -> CONTINUE_PLAYING
                else -> null
            }
        }
    }
}
