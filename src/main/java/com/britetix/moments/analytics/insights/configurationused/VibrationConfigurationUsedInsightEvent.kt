/*
 * Reports whether vibration is enabled, with product name and firmware version going to the base
 * event.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.Vibration

class VibrationConfigurationUsedInsightEvent(
    private val feature: Vibration,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {
    override var name: String = "vibrationConfigUsed"

    /**
     * Only a non-null enabled flag is added, as "true" or "false", so an unknown state gives an
     * empty map.
     */
    override fun extraEventParams(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        feature.enabled?.let { result[VIBRATION_ENABLED_KEY] = it.toString() }
        return result
    }

    companion object {
        private const val VIBRATION_ENABLED_KEY = "vibrationEnabled"
    }
}
