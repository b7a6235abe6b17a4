/*
 * Holds an on/off setting with a support flag, updated in place when another instance of the same
 * class is merged in.
 */
package com.britetix.moments.jabralib.headset.features

data class AutoMuteCall(
	override var supported: Boolean = false,
	override var enabled: Boolean? = null,
) :
	Feature,
	OnOffFeature {
	override fun updateWithValidContentsOf(feature: Feature): Feature {
		if (feature !is AutoMuteCall) return this
		// For example, a current true with an incoming null stays true.
		enabled = feature.enabled ?: enabled
		return this
	}
}
