/*
 * Reports whether music auto pause is enabled on a product as autoPauseMusicConfigUsed, passing
 * the product name and firmware version to the ConfigurationUsedInsightEvent base.
 */
package com.britetix.moments.analytics.insights.configurationused

import com.britetix.moments.jabralib.headset.features.AutoPauseMusic

class AutoPauseMusicConfigurationUsedInsightEvent(
    private val feature: AutoPauseMusic,
    productName: String,
    firmwareVersion: String
) : ConfigurationUsedInsightEvent(productName, firmwareVersion) {
    override var name = "autoPauseMusicConfigUsed"

    /**
     * Only a non-null enabled value is added, converted with toString so true becomes "true";
     * otherwise an empty map is returned.
     */
    override fun extraEventParams(): Map<String, String> {
        val extraParams = mutableMapOf<String, String>()
        feature.enabled?.let {
            extraParams[AUTO_PAUSE_MUSIC_ENABLED_KEY] = it.toString()
        }
        return extraParams
    }

    companion object {
        private const val AUTO_PAUSE_MUSIC_ENABLED_KEY = "autoPauseMusicEnabled"
    }
}
