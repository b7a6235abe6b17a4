/*
 * Ignores updates from other feature types, always copies supported, and otherwise merges on/off
 * state from the incoming instance.
 */
package com.britetix.moments.jabralib.headset.features

data class OptimizeCallQuality(
    override var supported: Boolean = false,
    override var enabled: Boolean? = null,
) : Feature, OnOffFeature {
    override fun updateWithValidContentsOf(feature: Feature): OptimizeCallQuality =
        if (feature !is OptimizeCallQuality) {
            this
        } else {
            supported = feature.supported
            // A null incoming value keeps the current one.
            enabled = feature.enabled ?: enabled
            this
        }
}
