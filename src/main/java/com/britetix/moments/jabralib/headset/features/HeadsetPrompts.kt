/*
 * Holds the on/off state of headset prompts; merging copies only a non-null enabled value and
 * leaves supported unchanged.
 */
package com.britetix.moments.jabralib.headset.features

data class HeadsetPrompts(
    override var supported: Boolean = false,

    override var enabled: Boolean? = null
) : Feature, OnOffFeature {

    override fun updateWithValidContentsOf(feature: Feature): HeadsetPrompts {
        if (feature !is HeadsetPrompts) return this

        enabled = feature.enabled ?: enabled
        return this
    }
}
