/*
 * Converts a push action string into an enum constant. Only an exact lowercase name matches, so
 * null, "FWU" or any unknown text gives UNKNOWN.
 */
package com.britetix.moments.ui.pushnotification

enum class FlurryActions(var url: String? = null) {
    FWU,
    OFFERS,
    FEATURE,
    UNKNOWN;

    companion object {
        fun from(action: String?) =
            if (action == null) {
                UNKNOWN
            } else {
                values().find { it.name.lowercase() == action }
                    ?: UNKNOWN
            }
    }
}
