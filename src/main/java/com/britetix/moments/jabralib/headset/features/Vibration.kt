/*
 * Holds vibration support and an optional on/off state, updated in place from another Vibration.
 */
package com.britetix.moments.jabralib.headset.features

data class Vibration(
    override var supported: Boolean = false,
    override var enabled: Boolean? = null
) : Feature, OnOffFeature {
    override fun updateWithValidContentsOf(feature: Feature): Vibration {
        if (feature !is Vibration) return this
        supported = feature.supported
        // A null incoming value keeps the old one, so true merged with null stays true.
        enabled = feature.enabled ?: enabled
        return this
    }
}
