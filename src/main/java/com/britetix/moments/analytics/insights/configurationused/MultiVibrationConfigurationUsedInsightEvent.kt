/*
 * Reports the multi-vibration state string, with product name and firmware version going to the
 * base event.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.MultiVibration

class MultiVibrationConfigurationUsedInsightEvent(
    private val feature: MultiVibration,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {
    override var name: String = "multiVibrationConfigUsed"

    /**
     * The state is passed through unchanged under one key, and a null state yields an empty map.
     */
    override fun extraEventParams(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        feature.state?.let { result[MULTI_VIBRATION_SETTING_KEY] = it }
        return result
    }

    companion object {
        const val MULTI_VIBRATION_SETTING_KEY = "multiVibrationSetting"
    }
}
