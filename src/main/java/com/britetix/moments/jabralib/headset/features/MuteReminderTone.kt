/*
 * Carries a supported flag and optional on/off state, and merges updates only from another
 * instance of this same type.
 */
package com.britetix.moments.jabralib.headset.features

data class MuteReminderTone(
    override var supported: Boolean = false,
    override var enabled: Boolean? = null,
) : Feature, OnOffFeature {
    override fun updateWithValidContentsOf(feature: Feature): MuteReminderTone =
        if (feature !is MuteReminderTone) {
            this
        } else {
            supported = feature.supported
            // A null incoming state keeps the existing value.
            enabled = feature.enabled ?: enabled
            this
        }
}
