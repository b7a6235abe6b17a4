package com.britetix.moments.jabralib.headset.features

data class AutoSleepTimer(
	override var supported: Boolean = false,
	var sleepTimerOptions: MutableList<Int> = mutableListOf(),
	var sleepTimer: Int? = null,
) :
	Feature {
	/**
	 * Merges supported and sleepTimer only. sleepTimerOptions keeps its current list.
	 */
	override fun updateWithValidContentsOf(feature: Feature): Feature {
		if (feature !is AutoSleepTimer) return this
		supported = feature.supported
		sleepTimer = feature.sleepTimer ?: sleepTimer
		return this
	}
}
