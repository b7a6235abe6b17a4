/*
 * Converts a push feature-type string into an enum constant. Only an exact lowercase name such as
 * "mysound" matches; null or other text gives UNKNOWN.
 */
package com.britetix.moments.ui.pushnotification

enum class FlurryFeatureType {
    FINDMYJABRA,
    SMARTSOUND,
    MYSOUND,
    MYCONTROLS,
    UNKNOWN;

    companion object {
        fun from(featureType: String?) =
            if (featureType == null) {
                UNKNOWN
            } else {
                values().find { it.name.lowercase() == featureType }
                    ?: UNKNOWN
            }
    }
}
