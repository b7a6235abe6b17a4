/*
 * Carries the product name and firmware version for a fitTestCompleted insight event, exposing
 * them as a two-entry string map under the keys productName and firmwareVersion.
 */
package com.britetix.moments.analytics.insights.fittest

import com.britetix.moments.analytics.insights.InsightEvent

class FitTestCompletedInsightEvent(
    private val productName: String,
    private val firmwareVersion: String
) : InsightEvent {
    override var name: String = "fitTestCompleted"
    override val eventParams: Map<String, String>
        get() = mapOf(
            PRODUCT_NAME_KEY to productName,
            FIRMWARE_VERSION_KEY to firmwareVersion
        )

    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val FIRMWARE_VERSION_KEY = "firmwareVersion"
    }
}
