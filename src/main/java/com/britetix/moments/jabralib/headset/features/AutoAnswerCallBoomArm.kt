/*
 * Keeps a support flag and an on/off state, and merges another instance into this object and
 * returns the same object.
 */
package com.britetix.moments.jabralib.headset.features

data class AutoAnswerCallBoomArm(
	override var supported: Boolean = false,
	override var enabled: Boolean? = null,
) :
	Feature, OnOffFeature {
	override fun updateWithValidContentsOf(feature: Feature): AutoAnswerCallBoomArm {
		// A feature of any other class changes nothing here.
		if (feature !is AutoAnswerCallBoomArm) return this
		// Only enabled is merged and supported keeps its current value; incoming false overwrites
		// true, but null does not.
		enabled = feature.enabled ?: enabled
		return this
	}
}
