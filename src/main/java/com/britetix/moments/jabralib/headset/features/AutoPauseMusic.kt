/*
 * Holds an on/off setting, its support flag and a kind of detection. Merging copies supported and
 * any non-null enabled value from another instance of the same class.
 */
package com.britetix.moments.jabralib.headset.features

data class AutoPauseMusic(
	override var supported: Boolean = false,
	override var enabled: Boolean? = null,
) :
	Feature,
	OnOffFeature {
	/**
	 * Starts as NONE, and the merge below leaves it unchanged.
	 */
	var type: Type = Type.NONE

	enum class Type {
		ON_EAR, MOTION_SENSOR, TRUE_WIRELESS, IN_EAR_DETECTION, NONE
	}

	override fun updateWithValidContentsOf(feature: Feature): AutoPauseMusic {
		if (feature !is AutoPauseMusic) return this
		// Copied even when false, so a merge can turn support off.
		supported = feature.supported
		enabled = feature.enabled ?: enabled
		return this
	}
}
