/*
 * Reports the voice control for calls setting in use. Product name and firmware version go to the
 * ConfigurationUsedInsightEvent base, and the enabled flag is the only extra parameter.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.VoiceControlForCalls

class VoiceControlForCallsConfigurationUsedInsightEvent(
    private val feature: VoiceControlForCalls,
    productName: String,
    firmwareVersion: String
): ConfigurationUsedInsightEvent(productName, firmwareVersion) {

    companion object {
        const val VOICE_CONTROL_FOR_CALLS_ENABLED_KEY = "voiceControlForCallsEnabled"
    }

    override var name = "voiceControlForCallsConfigUsed"
    override fun extraEventParams(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        // A null enabled value leaves the map empty instead of sending a placeholder, while true
        // is sent as "true".
        feature.enabled?.let {
            result[VOICE_CONTROL_FOR_CALLS_ENABLED_KEY] = it.toString()
        }
        return result
    }
}
