/*
 * Holds one advanced equalizer usage and exposes product, firmware and origin as string parameters
 * of the advancedEqualizerWidgetUsed event.
 */
package com.britetix.moments.analytics.insights.advancedequalizerwidget

import com.britetix.moments.analytics.insights.InsightEvent

class AdvancedEqualizerWidgetUsedInsightEvent(
    private val productName: String,
    private val firmwareVersion: String,
    private val origin: String
) : InsightEvent {
    override var name = "advancedEqualizerWidgetUsed"

    /**
     * A fresh map is built on each read.
     */
    override val eventParams: Map<String, String>
        get() = mapOf(
            PRODUCT_NAME_KEY to productName,
            FIRMWARE_VERSION_KEY to firmwareVersion,
            ORIGIN_KEY to origin
        )

    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val FIRMWARE_VERSION_KEY = "firmwareVersion"
        private const val ORIGIN_KEY = "origin"
    }
}
