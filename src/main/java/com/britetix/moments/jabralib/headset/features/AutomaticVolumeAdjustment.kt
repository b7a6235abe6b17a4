/*
 * Holds an on/off setting with a support flag, merged in place from another instance of the same
 * class and returned.
 */
package com.britetix.moments.jabralib.headset.features

data class AutomaticVolumeAdjustment(
	override var supported: Boolean = false,
	override var enabled: Boolean? = null,
) :
	Feature, OnOffFeature {
	override fun updateWithValidContentsOf(feature: Feature): AutomaticVolumeAdjustment {
		if (feature !is AutomaticVolumeAdjustment) return this
		// For example, current supported true with incoming false becomes false, but enabled true
		// with incoming null stays true.
		supported = feature.supported
		enabled = feature.enabled ?: enabled
		return this
	}
}
