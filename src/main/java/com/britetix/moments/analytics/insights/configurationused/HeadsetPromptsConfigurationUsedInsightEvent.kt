/*
 * Reports the headset prompts setting as an insight event, adding its enabled state to the base
 * parameters.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.HeadsetPrompts

internal class HeadsetPromptsConfigurationUsedInsightEvent(
    private val feature: HeadsetPrompts,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {
    override var name: String = "headsetPromptsConfigUsed"

    override fun extraEventParams(): Map<String, String> = buildMap {
        // A null enabled leaves the key out; false is stored as the string "false".
        feature.enabled?.let { put(HEADSET_PROMPTS_ENABLED_KEY, it.toString()) }
    }

    companion object {
        private const val HEADSET_PROMPTS_ENABLED_KEY = "headsetPromptsEnabled"
    }
}
