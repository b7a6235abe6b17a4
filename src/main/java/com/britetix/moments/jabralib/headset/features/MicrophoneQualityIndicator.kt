/*
 * Holds support and the optional on/off state of a microphone quality indicator; merging copies
 * only enabled and leaves supported unchanged.
 */
package com.britetix.moments.jabralib.headset.features

data class MicrophoneQualityIndicator(
    override var supported: Boolean = false,
    override var enabled: Boolean? = null
) : Feature, OnOffFeature {

    override fun updateWithValidContentsOf(feature: Feature): Feature {
        if (feature !is MicrophoneQualityIndicator) return this
        enabled = feature.enabled ?: enabled
        return this
    }
}
