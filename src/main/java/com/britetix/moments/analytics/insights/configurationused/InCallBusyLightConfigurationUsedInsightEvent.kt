/*
 * Reports whether the in-call busy light is enabled, with product name and firmware version going
 * to the base event.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.InCallBusyLight

class InCallBusyLightConfigurationUsedInsightEvent(
    private val feature: InCallBusyLight,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {

    override var name = "inCallBusyLightConfigUsed"

    /**
     * The map has one entry, "true" or "false", when enabled is set, and is empty when enabled is
     * null.
     */
    override fun extraEventParams(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        feature.enabled?.let { result[IN_CALL_BUSY_LIGHT_ENABLED_KEY] = it.toString() }
        return result
    }

    companion object {
        const val IN_CALL_BUSY_LIGHT_ENABLED_KEY = "inCallBusyLightEnabled"
    }
}
