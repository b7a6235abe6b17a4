/*
 * Carries one setting change as a named insight event whose parameters are string key/value pairs.
 * The five constructor values stay private and are exposed only through eventParams, which maps
 * the origin enum to a short label.
 */
package com.britetix.moments.analytics.insights.momentsetting

import com.britetix.moments.analytics.insights.InsightEvent
import com.britetix.moments.ui.moments.SettingChangeOrigin

class MomentSettingChangedInsightEvent(
    private val momentId: String,
    private val productName: String,
    private val firmwareVersion: String,
    private val settingName: String,
    private val origin: SettingChangeOrigin
) : InsightEvent {

    companion object {
        private const val MOMENT_ID_KEY = "momentId"
        private const val PRODUCT_NAME_KEY = "productName"
        private const val FIRMWARE_VERSION_KEY = "firmwareVersion"
        private const val SETTING_NAME_KEY = "settingName"
        private const val ORIGIN_KEY = "origin"
    }

    /**
     * A fresh map is built on every read and is never null despite the nullable type; for example,
     * origin IN_CALL_PANEL yields the entry origin=settingsPanel.
     */
    override val eventParams: Map<String, String>? get() {
        return mutableMapOf<String, String>().apply {
            put(MOMENT_ID_KEY, momentId)
            put(PRODUCT_NAME_KEY, productName)
            put(FIRMWARE_VERSION_KEY, firmwareVersion)
            put(SETTING_NAME_KEY, settingName)
            put(ORIGIN_KEY, getFlurryNameFromOrigin(origin))
        }
    }

    /**
     * The when covers every enum value, so adding a SettingChangeOrigin constant stops compilation
     * here until it gets a label.
     */
    private fun getFlurryNameFromOrigin(origin: SettingChangeOrigin): String {
        return when (origin) {
            SettingChangeOrigin.WIDGET -> "widget"
            SettingChangeOrigin.HEADSET -> "headset"
            SettingChangeOrigin.IN_CALL_PANEL -> "settingsPanel"
            SettingChangeOrigin.SETTINGS_MENU -> "settingsMenu"
        }
    }

    override var name: String = "momentSettingChanged"
}
