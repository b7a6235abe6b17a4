/*
 * Holds a support flag and an on/off state, and merges newer values from another instance into
 * this one.
 */
package com.britetix.moments.jabralib.headset.features

data class AutoAnswerCall(
	override var supported: Boolean = false,
	override var enabled: Boolean? = null,
) :
	Feature, OnOffFeature {
	override fun updateWithValidContentsOf(feature: Feature): AutoAnswerCall {
		if (feature !is AutoAnswerCall) return this
		// If the incoming value is null, the current state stays as it is.
		enabled = feature.enabled ?: enabled
		return this
	}
}
