/*
 * Reports the in-call equalizer setting, with product name and firmware version going to the base
 * event.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.InCallEqualizer

class InCallEqualizerConfigurationUsedInsightEvent(
    private val feature: InCallEqualizer,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {

    override var name = "inCallEqualizerConfigUsed"

    /**
     * The setting string is copied as-is under a single key, and the map is empty when the feature
     * has no setting.
     */
    override fun extraEventParams(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        feature.setting?.let { result[IN_CALL_EQUALIZER_SETTING_KEY] = it }
        return result
    }

    companion object {
        private const val IN_CALL_EQUALIZER_SETTING_KEY = "inCallEqualizerSetting"
    }
}
