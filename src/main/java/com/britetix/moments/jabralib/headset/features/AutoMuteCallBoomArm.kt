/*
 * Holds a support flag and an on/off state, and merges a non-null enabled value from a matching
 * instance into this object.
 */
package com.britetix.moments.jabralib.headset.features

data class AutoMuteCallBoomArm(
	override var supported: Boolean = false,
	override var enabled: Boolean? = null,
) :
	Feature,
	OnOffFeature {
	override fun updateWithValidContentsOf(feature: Feature): Feature {
		// Any other feature type returns this instance untouched.
		if (feature !is AutoMuteCallBoomArm) return this
		enabled = feature.enabled ?: enabled
		return this
	}
}
