/*
 * Reports whether mono hear-through is enabled, with product name and firmware version going to
 * the base event.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.HearThroughForMono

open class HearThroughForMonoConfigurationUsedInsightEvent(
    private val feature: HearThroughForMono,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {

    override var name = "hearThroughForMonoConfigUsed"

    /**
     * The map is empty when enabled is null, so the key only appears for a known true or false
     * state, sent as "true" or "false".
     */
    override fun extraEventParams(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        feature.enabled?.let { result[HEAR_THROUGH_FOR_MONO_ENABLED_KEY] = it.toString() }
        return result
    }

    companion object {
        const val HEAR_THROUGH_FOR_MONO_ENABLED_KEY = "hearThroughForMonoEnabled"
    }
}
