/*
 * Carries the three ambience-widget values as string parameters under the insight name
 * "ambienceWidgetUsed".
 */
package com.britetix.moments.analytics.insights.ambiencewidget

import com.britetix.moments.analytics.insights.InsightEvent

class AmbienceWidgetUsedInsightEvent(
    private val productName: String,
    private val firmwareVersion: String,
    private val ambienceSetting: String
) : InsightEvent {

    override var name: String = "ambienceWidgetUsed"

    /**
     * A new map is built on every read, so each of the three keys below always appears, paired
     * with its constructor value.
     */
    override val eventParams: Map<String, String>
        get() = mapOf<String, String>(
            PRODUCT_NAME_KEY to this.productName,
            FIRMWARE_VERSION_KEY to this.firmwareVersion,
            AMBIENCE_SETTING_KEY to this.ambienceSetting
        )

    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val FIRMWARE_VERSION_KEY = "firmwareVersion"
        private const val AMBIENCE_SETTING_KEY = "ambienceSetting"
    }
}
