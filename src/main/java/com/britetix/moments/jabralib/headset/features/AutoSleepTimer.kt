package com.britetix.moments.jabralib.headset.features

data class AutoSleepTimer(
	override var supported: Boolean = false,
	var sleepTimerOptions: MutableList<Int> = mutableListOf(),
	var sleepTimer: Int? = null,
) :
	Feature {
	/**
	 * Merges supported, sleepTimer and sleepTimerOptions. An empty sleepTimerOptions keeps the current list.
	 */
	override fun updateWithValidContentsOf(feature: Feature): Feature {
		if (feature !is AutoSleepTimer) return this
		supported = feature.supported
		sleepTimer = feature.sleepTimer ?: sleepTimer
		sleepTimerOptions = feature.sleepTimerOptions.ifEmpty { sleepTimerOptions }
		return this
	}
}
