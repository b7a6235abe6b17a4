/*
 * Reports the smart button setting string, with product name and firmware version going to the
 * base event.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.SmartButton

class SmartButtonConfigurationUsedInsightEvent(
    private val feature: SmartButton,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {
    override var name: String = "smartButtonConfigUsed"

    /**
     * The setting is passed through unchanged under one key, and a null setting yields an empty
     * map.
     */
    override fun extraEventParams(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        feature.setting?.let { result[SMART_BUTTON_SETTING_KEY] = it }
        return result
    }

    companion object {
        private const val SMART_BUTTON_SETTING_KEY = "smartButtomSetting"
    }
}
