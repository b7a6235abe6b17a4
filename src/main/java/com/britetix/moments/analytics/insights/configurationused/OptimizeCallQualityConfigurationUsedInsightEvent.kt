/*
 * Reports whether call quality optimisation is enabled, with product name and firmware version
 * going to the base event.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.OptimizeCallQuality

class OptimizeCallQualityConfigurationUsedInsightEvent(
    private val feature: OptimizeCallQuality,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {
    override var name: String = "optimizeCallQualityConfigUsed"

    /**
     * The map holds one "true" or "false" entry when enabled is known and is empty when enabled is
     * null.
     */
    override fun extraEventParams(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        feature.enabled?.let { result[OPTIMISE_CALL_QUALITY_ENABLED_KEY] = it.toString() }
        return result
    }

    companion object {
        private const val OPTIMISE_CALL_QUALITY_ENABLED_KEY = "optimiseCallQualityEnabled"
    }
}
