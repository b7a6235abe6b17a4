/*
 * Reports whether automatic call rejection is enabled on a product as autoRejectCallConfigUsed,
 * with the product name and firmware version handed to the base class.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.AutoRejectCall

class AutoRejectCallConfigurationUsedInsightEvent(
    private val feature: AutoRejectCall,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {
    override var name = "autoRejectCallConfigUsed"

    /**
     * A new map is built on each call, holding autoRejectCallEnabled as a string only when enabled
     * is not null and staying empty otherwise.
     */
    override fun extraEventParams(): Map<String, String> {
        val extraParams = mutableMapOf<String, String>()
        feature.enabled?.let {
            extraParams[AUTO_REJECT_CALL_ENABLED_KEY] = it.toString()
        }
        return extraParams
    }

    companion object {
        private const val AUTO_REJECT_CALL_ENABLED_KEY = "autoRejectCallEnabled"
    }
}
