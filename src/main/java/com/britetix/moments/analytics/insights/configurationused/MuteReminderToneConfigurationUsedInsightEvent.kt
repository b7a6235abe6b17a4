/*
 * Reports whether the mute reminder tone is enabled, with product name and firmware version going
 * to the base event.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.MuteReminderTone

class MuteReminderToneConfigurationUsedInsightEvent(
    private val feature: MuteReminderTone,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {
    override var name: String = "muteReminderToneConfigUsed"

    /**
     * A null enabled value gives an empty map, and otherwise the flag is sent as "true" or
     * "false".
     */
    override fun extraEventParams(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        feature.enabled?.let { result[MUTE_REMINDER_TONE_ENABLED_KEY] = it.toString() }
        return result
    }

    companion object {
        private const val MUTE_REMINDER_TONE_ENABLED_KEY = "muteReminderToneEnabled"
    }
}
