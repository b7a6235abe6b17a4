/*
 * Holds the three string fields of a settings panel use and exposes them as analytics parameters
 * under fixed keys, reported under the name inCallSettingsPanelUsed.
 */
package com.britetix.moments.analytics.insights.incallpanel

import com.britetix.moments.analytics.insights.InsightEvent

class InCallSettingsPanelUsedInsightEvent(
    private val productName: String,
    private val firmwareVersion: String,
    private val settingName: String,
) : InsightEvent {
    override var name: String = "inCallSettingsPanelUsed"
    /**
     * The map is rebuilt on every read and values go in unchanged, so an empty setting name is
     * reported as an empty string.
     */
    override val eventParams: Map<String, String>
        get() = mapOf(
            PRODUCT_NAME_KEY to productName,
            FIRMWARE_VERSION_KEY to firmwareVersion,
            SETTING_NAME_KEY to settingName,
        )

    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val FIRMWARE_VERSION_KEY = "firmwareVersion"
        private const val SETTING_NAME_KEY = "settingName"
    }
}
