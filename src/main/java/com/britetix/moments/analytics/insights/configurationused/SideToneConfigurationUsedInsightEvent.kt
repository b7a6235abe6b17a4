/*
 * Reports side tone as an enabled flag and a level, with product name and firmware version going
 * to the base event. Each field is added only when it is not null.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.SideTone

class SideToneConfigurationUsedInsightEvent(
    private val feature: SideTone,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {

    override var name = "sideToneConfigUsed"

    override fun extraEventParams(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        feature.enabled?.let { result[SIDE_TONE_ENABLED_KEY] = it.toString() }
        // toInt() turns the level into a whole number before toString, so no fractional part is
        // sent.
        feature.levelPercentage?.let { result[SIDE_TONE_LEVEL_PERCENTAGE_KEY] = it.toInt().toString() }
        return result
    }

    companion object {
        private const val SIDE_TONE_ENABLED_KEY = "sideToneEnabled"
        private const val SIDE_TONE_LEVEL_PERCENTAGE_KEY = "sideToneLevelPercentage"
    }
}
