/*
 * Reports the auto sleep timer setting as an insight event, adding a minutes entry to the base
 * product and firmware parameters.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.AutoSleepTimer

internal class AutoSleepTimerConfigurationUsedInsightEvent(
    private val feature: AutoSleepTimer,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {
    override var name: String = "autoSleepTimerConfigUsed"

    override fun extraEventParams(): Map<String, String> = buildMap {
        // A null sleepTimer leaves the key out; a value of 30 is stored as "30".
        feature.sleepTimer?.let { put(AUTO_SLEEP_TIMER_MINUTES_KEY, it.toString()) }
    }

    companion object {
        private const val AUTO_SLEEP_TIMER_MINUTES_KEY = "minutes"
    }
}
