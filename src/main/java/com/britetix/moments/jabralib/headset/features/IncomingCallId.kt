/*
 * Tracks support and the optional on/off state of incoming call identification, merging updates
 * from another instance.
 */
package com.britetix.moments.jabralib.headset.features

data class IncomingCallId(
    override var supported: Boolean = false,
    override var enabled: Boolean? = null
) : Feature, OnOffFeature {
    override fun updateWithValidContentsOf(feature: Feature): IncomingCallId {
        if (feature !is IncomingCallId) return this
        supported = feature.supported
        // A null incoming state keeps the current one.
        enabled = feature.enabled ?: enabled
        return this
    }
}
