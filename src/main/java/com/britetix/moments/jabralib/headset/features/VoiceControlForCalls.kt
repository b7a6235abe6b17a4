/*
 * Holds support and an optional on/off state for voice control in calls, and ignores other feature
 * types when merging.
 */
package com.britetix.moments.jabralib.headset.features

data class VoiceControlForCalls(
    override var supported: Boolean = false,
    override var enabled: Boolean? = null,
) : OnOffFeature, Feature {

    override fun updateWithValidContentsOf(feature: Feature): VoiceControlForCalls {
        if (feature !is VoiceControlForCalls) return this
        supported = feature.supported
        // Supported is always overwritten, but a null enabled keeps the current value.
        enabled = feature.enabled ?: enabled

        return this
    }
}
