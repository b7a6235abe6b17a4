/*
 * Reports a product's audio announcement setting under the name audioAnnouncementConfigUsed; the
 * product name and firmware version go to the base class.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.AudioAnnouncement

class AudioAnnouncementUsedInsightEvent(
    private val feature: AudioAnnouncement,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {

    override var name = "audioAnnouncementConfigUsed"

    /**
     * When feature.state is null the key is left out and the map is empty, so no null value
     * reaches the string map.
     */
    override fun extraEventParams(): Map<String, String> {
        val extraParams = mutableMapOf<String, String>()
        feature.state?.let {
            extraParams[Companion.audioAnnouncementSettingKey] = it
        }
        return extraParams
    }

    companion object {
        private const val audioAnnouncementSettingKey = "audioAnnouncementSetting"
    }
}
