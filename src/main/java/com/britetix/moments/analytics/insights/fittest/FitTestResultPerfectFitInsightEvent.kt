/*
 * Holds the product name and firmware version for a fitTestResultPerfectFit insight event and
 * reports them as string parameters.
 */
package com.britetix.moments.analytics.insights.fittest

import com.britetix.moments.analytics.insights.InsightEvent

class FitTestResultPerfectFitInsightEvent(
    private val productName: String,
    private val firmwareVersion: String
) : InsightEvent {
    override var name: String = "fitTestResultPerfectFit"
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
