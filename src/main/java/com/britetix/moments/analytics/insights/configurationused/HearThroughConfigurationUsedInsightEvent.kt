/*
 * Reports a hear-through configuration as an analytics event, with product name and firmware
 * version going to the ConfigurationUsedInsightEvent base. extraEventParams adds one string entry
 * for each HearThrough field that is not null, so unset fields leave their keys out of the map.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.HearThrough

class HearThroughConfigurationUsedInsightEvent(
    private val feature: HearThrough,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {

    override var name = "hearThroughConfigUsed"

    override fun extraEventParams(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        feature.enabled?.let { result[HT_ENABLED_KEY] = it.toString() }
        feature.mode?.let { result[HT_MODE_KEY] = it }
        // toInt() turns the level into a whole number before toString, so no fractional part is
        // sent.
        feature.levelPercentage?.let { result[ht_percentage_key] = it.toInt().toString() }
        return result
    }

    companion object {
        private const val HT_ENABLED_KEY = "hearThroughEnabled"
        private const val HT_MODE_KEY = "hearThroughMode"
        private const val ht_percentage_key = "hearThroughLevelPercentage"
    }
}
