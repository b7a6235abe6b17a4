/*
 * Maps numeric product ids to enum constants and turns a constant's name into a spaced,
 * capitalized display string and back. Both lookups scan every constant and return null when none
 * matches.
 */
package com.britetix.moments.video

import java.util.Locale

enum class VideoProductId(val pid: Int) {
    BRITETIX_PANACAST_50(12306);

    fun asString(): String = pid.toString()

    /**
     * For example, BRITETIX_PANACAST_50 becomes "Britetix Panacast 50".
     */
    fun toHumanReadableString(): String {
        // toString() gives the constant name because it is not overridden, and Kotlin's
        // lowercase() uses the invariant locale. Words that start with a digit, such as "50", are
        // left unchanged by the titlecasing step.
        val lowercaseString = toString().lowercase()
        return lowercaseString.replace("_", " ").split(" ").map { word ->
            word.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        }.joinToString(" ").trim()
    }

    companion object {
        fun fromPid(pid: Int): VideoProductId? {
            return values().find { it.pid == pid }
        }
        /**
         * Case-insensitive inverse of toHumanReadableString: "britetix panacast 50" matches
         * BRITETIX_PANACAST_50. An unknown name returns null.
         */
        fun fromHumanReadableString(humanReadableString: String): VideoProductId? {
            // Only spaces are turned into underscores, so an input that already uses underscores
            // still matches. Doubled spaces produce doubled underscores and match nothing.
            return values().find { it.toString() == humanReadableString.uppercase().replace(" ", "_") }
        }
    }
}
