/*
 * On/off headset feature that merges another ButtonSounds into itself in place and returns itself.
 */
package com.britetix.moments.jabralib.headset.features

data class ButtonSounds(
    override var supported: Boolean = false,
    override var enabled: Boolean? = null,
) : Feature, OnOffFeature {
    override fun updateWithValidContentsOf(feature: Feature): ButtonSounds {
        if (feature !is ButtonSounds) return this

        this.supported = feature.supported
        // A null incoming state keeps the current one.
        this.enabled = feature.enabled ?: this.enabled

        return this
    }
}
