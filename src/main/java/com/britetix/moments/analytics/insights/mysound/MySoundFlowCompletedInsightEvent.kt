/*
 * Reports a completed flow as mySoundFlowCompleted, with product name and firmware version as its
 * two parameters under fixed keys.
 */
package com.britetix.moments.analytics.insights.mysound

import com.britetix.moments.analytics.insights.InsightEvent

class MySoundFlowCompletedInsightEvent(
    private val productName: String,
    private val firmwareVersion: String,
) : InsightEvent {

    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val FIRMWARE_VERSION_KEY = "firmwareVersion"
    }

    override var name: String = "mySoundFlowCompleted"

    /**
     * A fresh map is built on each read from the values passed in at construction.
     */
    override val eventParams: Map<String, String>
        get() = mapOf(
            PRODUCT_NAME_KEY to productName,
            FIRMWARE_VERSION_KEY to firmwareVersion,

        )
}
