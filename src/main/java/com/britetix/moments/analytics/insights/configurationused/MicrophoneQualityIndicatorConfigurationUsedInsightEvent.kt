/*
 * Reports whether the microphone quality indicator is enabled, with product name and firmware
 * version going to the base event.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.MicrophoneQualityIndicator

class MicrophoneQualityIndicatorConfigurationUsedInsightEvent(
    private val feature: MicrophoneQualityIndicator,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {

    override var name = "microphoneQualityIndicatorConfigUsed"

    /**
     * Only a non-null enabled flag is added, as "true" or "false", so an unknown state gives an
     * empty map.
     */
    override fun extraEventParams(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        feature.enabled?.let { result[MICROPHONE_QUALITY_INDICATOR_ENABLED_KEY] = it.toString() }
        return result
    }

    companion object {
        const val MICROPHONE_QUALITY_INDICATOR_ENABLED_KEY = "microphoneQualityIndicatorEnabled"
    }
}
