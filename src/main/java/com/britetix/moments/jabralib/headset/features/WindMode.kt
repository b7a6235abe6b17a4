/*
 * Holds wind mode support and an optional on/off state, updated in place from another WindMode.
 */
package com.britetix.moments.jabralib.headset.features

data class WindMode(
    override var supported: Boolean = false,
    override var enabled: Boolean? = null
) : Feature, OnOffFeature {
    override fun updateWithValidContentsOf(feature: Feature): WindMode {
        if (feature !is WindMode) return this
        supported = feature.supported
        // A null incoming enabled keeps the existing value.
        enabled = feature.enabled ?: enabled
        return this
    }
}
