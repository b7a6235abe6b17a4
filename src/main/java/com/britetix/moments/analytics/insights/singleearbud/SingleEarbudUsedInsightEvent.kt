/*
 * Carries one single-earbud usage report and exposes it under the name singleEarbudUsed. The
 * parameter map holds product name, firmware version and duration in whole seconds, with the
 * duration written as decimal text.
 */
package com.britetix.moments.analytics.insights.singleearbud

import com.britetix.moments.analytics.insights.InsightEvent

class SingleEarbudUsedInsightEvent(private val productName: String, private val firmwareVersion: String, private val duration: Long) : InsightEvent {
    override var name: String = "singleEarbudUsed"
    override val eventParams: Map<String, String>
        get() = mapOf(
            PRODUCT_NAME_KEY to productName,
            FIRMWARE_VERSION_KEY to firmwareVersion,
            DURATION_KEY to duration.toString()
        )

    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val FIRMWARE_VERSION_KEY = "firmwareVersion"
        private const val DURATION_KEY = "duration"
    }
}
