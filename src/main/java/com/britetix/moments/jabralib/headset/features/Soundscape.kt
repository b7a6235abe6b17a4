/*
 * Soundscape carries only a support flag, and merging returns this object unchanged.
 */
package com.britetix.moments.jabralib.headset.features

class Soundscape(
    override var supported: Boolean = false,
) : Feature {
    override fun updateWithValidContentsOf(feature: Feature): Feature {
        return this
    }
}
