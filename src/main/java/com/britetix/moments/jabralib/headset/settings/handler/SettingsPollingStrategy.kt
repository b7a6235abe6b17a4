/*
 * Chooses how settings are refreshed: never, one fetch, or a fetch every intervalMillis (5000 ms
 * by default) up to repeatTimes, which defaults to Integer.MAX_VALUE.
 */
package com.britetix.moments.jabralib.headset.settings.handler

sealed class SettingsPollingStrategy {
    object None : SettingsPollingStrategy()
    object FetchOnce : SettingsPollingStrategy()
    data class Periodic(
        val intervalMillis: Long = DEFAULT_POLLING_UPDATE_INTERVAL_MILLIS,
        val repeatTimes: Int = Integer.MAX_VALUE
    ) : SettingsPollingStrategy()

    companion object {
        private const val DEFAULT_POLLING_UPDATE_INTERVAL_MILLIS = 5000L
    }
}
