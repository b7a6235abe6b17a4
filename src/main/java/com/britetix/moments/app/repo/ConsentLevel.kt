package com.britetix.moments.app.repo

/**
 * The actual string is what gets stored and read back.
 */
enum class ConsentLevel(val actual: String) {
    NONE("NONE"), // No Consent
    REQUIRED("REQUIRED"), // Consent for app to function
    FULL("FULL"); // Consent

    override fun toString(): String = actual

    companion object {
        /**
         * Null or unknown stored strings fall back to NONE, the lowest consent.
         */
        fun fromActual(actual: String?): ConsentLevel {
            return entries.firstOrNull { it.actual == actual } ?: NONE
        }
    }
}
