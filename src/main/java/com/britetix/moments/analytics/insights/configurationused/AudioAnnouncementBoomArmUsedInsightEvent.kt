/*
 * Reports the boom arm audio announcement setting for a product, handing the product name and
 * firmware version to the ConfigurationUsedInsightEvent base.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.AudioAnnouncementBoomArm

class AudioAnnouncementBoomArmUsedInsightEvent(
    private val feature: AudioAnnouncementBoomArm,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {

    override var name = "audioAnnouncementBoomArmConfigUsed"

    /**
     * Builds a fresh map on each call. It holds the setting under audioAnnouncementBoomArmSetting
     * only when feature.state is not null, and is otherwise empty.
     */
    override fun extraEventParams(): Map<String, String> {
        val extraParams = mutableMapOf<String, String>()
        feature.state?.let {
            extraParams[Companion.audioAnnouncementBoomArmSettingKey] = it
        }
        return extraParams
    }

    companion object {
        private const val audioAnnouncementBoomArmSettingKey = "audioAnnouncementBoomArmSetting"
    }
}
