/*
 * Holds a support flag and an on/off state, and overwrites them from another instance of the same
 * class.
 */
package com.britetix.moments.jabralib.headset.features

data class AutoRejectCall(
	override var supported: Boolean = false,
	override var enabled: Boolean? = null,
) :
	Feature, OnOffFeature {
	override fun updateWithValidContentsOf(feature: Feature): AutoRejectCall {
		if (feature !is AutoRejectCall) return this
		// Always taken from the incoming feature, while a null enabled keeps the current value.
		supported = feature.supported
		enabled = feature.enabled ?: enabled
		return this
	}
}
