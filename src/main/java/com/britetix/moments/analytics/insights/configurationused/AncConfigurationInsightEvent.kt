/*
 * Reports the active noise cancellation state of a product as a ConfigurationUsedInsightEvent,
 * passing the product name and firmware version to the base class.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.ActiveNoiseCancellation

class AncConfigurationInsightEvent(
    private val feature: ActiveNoiseCancellation,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(
    productName,
    firmwareVersion
) {

    override var name = "ancConfigUsed"

    /**
     * Yields at most one entry: a null state gives an empty map rather than a blank value.
     */
    override fun extraEventParams(): Map<String, String> {
        val extraParams = mutableMapOf<String, String>()
        feature.state?.let {
            extraParams[Companion.ANC_STATE_KEY] = it
        }
        return extraParams
    }

    companion object {
        private const val ANC_STATE_KEY = "ancState"
    }
}
