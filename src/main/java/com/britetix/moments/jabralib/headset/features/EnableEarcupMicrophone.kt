/*
 * On/off headset feature whose merge updates only the state in place and returns itself.
 */
package com.britetix.moments.jabralib.headset.features

class EnableEarcupMicrophone(
    override var supported: Boolean = false,
    override var enabled: Boolean? = null,
) : Feature, OnOffFeature {
    override fun updateWithValidContentsOf(feature: Feature): Feature {
        if (feature !is EnableEarcupMicrophone) return this

        // Null keeps the current state.
        this.enabled = feature.enabled ?: this.enabled

        return this
    }
}
