/*
 * Pairs each voice language with a numeric code and a display name written in that language.
 */
package com.britetix.moments.gaialib.vendor.jabracore.data

enum class VoiceLanguageState(val languageCode: Int, val language: String) {
    FRENCH(1036, "Français"),
    GERMAN(1031, "Deutsch"),
    CHINESE(2052, "中文"),
    JAPANESE(1041, "日本語"),
    KOREAN(1042, "한국말"),
    ENGLISH(1033, "English");

    companion object {
        /**
         * Despite its name, this matches on languageCode, so fromId(1033) gives ENGLISH and an
         * unknown code gives null.
         */
        fun fromId(languageCode: Int): VoiceLanguageState? {
            for (value in values()) {
                if (value.languageCode == languageCode) {
                    return value
                }
            }
            return null
        }
    }
}
