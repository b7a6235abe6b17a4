/*
 * Wraps a widget enabled state with product and firmware details and exposes it as string
 * analytics parameters.
 */
package com.britetix.moments.analytics.insights.incallwidget

import com.britetix.moments.analytics.insights.InsightEvent

class InCallWidgetEnabledInsightEvent(
    private val productName: String,
    private val firmwareVersion: String,
    private val inCallWidgetEnabled: Boolean,
) : InsightEvent {
    override var name: String = "InCallWidgetEnabled"
    /**
     * Every parameter value must be a String, so the Boolean flag is converted with toString,
     * giving "true" or "false" under inCallWidgetEnabled. The map is rebuilt on every read.
     */
    override val eventParams: Map<String, String>
        get() = mapOf(
            PRODUCT_NAME_KEY to productName,
            FIRMWARE_VERSION_KEY to firmwareVersion,
            ENABLED_NAME_KEY to inCallWidgetEnabled.toString(),
        )

    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val FIRMWARE_VERSION_KEY = "firmwareVersion"
        private const val ENABLED_NAME_KEY = "inCallWidgetEnabled"
    }
}
