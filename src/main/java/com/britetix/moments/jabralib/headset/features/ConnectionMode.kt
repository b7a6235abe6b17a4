/*
 * On/off headset feature whose merge updates only the state in place, leaving supported untouched.
 */
package com.britetix.moments.jabralib.headset.features

data class ConnectionMode(
    override var supported: Boolean = false,
    override var enabled: Boolean? = null,
) : Feature, OnOffFeature {
    override fun updateWithValidContentsOf(feature: Feature): Feature {
        if (feature !is ConnectionMode) return this

        // A null incoming state keeps the current value.
        this.enabled = feature.enabled ?: this.enabled

        return this
    }
}
