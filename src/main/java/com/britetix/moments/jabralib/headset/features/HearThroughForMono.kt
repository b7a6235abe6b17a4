/*
 * Holds on/off state for mono hear-through; merging takes the other instance's supported flag and,
 * when it is non-null, its enabled value.
 */
package com.britetix.moments.jabralib.headset.features

data class HearThroughForMono(
    override var supported: Boolean = false,

    override var enabled: Boolean? = null
) : Feature, OnOffFeature {

    override fun updateWithValidContentsOf(feature: Feature): HearThroughForMono {
        if (feature !is HearThroughForMono) return this

        supported = feature.supported
        enabled = feature.enabled ?: enabled
        return this
    }
}
