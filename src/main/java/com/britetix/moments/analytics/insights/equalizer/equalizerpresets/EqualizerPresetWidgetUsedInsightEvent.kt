/*
 * Holds the product name, firmware version and preset id of an equalizer preset widget use, and
 * exposes them as the string parameters of the equalizerPresetWidgetUsed insight.
 */
package com.britetix.moments.analytics.insights.equalizer.equalizerpresets

import com.britetix.moments.analytics.insights.InsightEvent

class EqualizerPresetWidgetUsedInsightEvent(
    private val productName: String,
    private val firmwareVersion: String,
    private val presetId: String
) : InsightEvent {
    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val FIRMWARE_VERSION_KEY = "firmwareVersion"
        private const val PRESET_ID_KEY = "presetId"
    }

    override var name: String = "equalizerPresetWidgetUsed"

    /**
     * Rebuilt on every access; the three keys are distinct, so no value overwrites another in the
     * map.
     */
    override val eventParams: Map<String, String>
        get() = mapOf(
            PRODUCT_NAME_KEY to productName,
            FIRMWARE_VERSION_KEY to firmwareVersion,
            PRESET_ID_KEY to presetId
        )
}
