/*
 * Reports whether incoming call ID is enabled, with product name and firmware version going to the
 * base event.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.IncomingCallId

class IncomingCallIdConfigurationUsedInsightEvent(
    private val feature: IncomingCallId,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {
    override var name: String = "incomingCallIdConfigUsed"

    /**
     * A null enabled value gives an empty map, and otherwise the Boolean is sent as "true" or
     * "false".
     */
    override fun extraEventParams(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        feature.enabled?.let { result[INCOMING_CALL_ID_ENABLED_KEY] = it.toString() }
        return result
    }

    companion object {
        private const val INCOMING_CALL_ID_ENABLED_KEY = "incomingCallIdEnabled"
    }
}
