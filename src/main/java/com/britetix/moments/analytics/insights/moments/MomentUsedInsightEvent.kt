/*
 * Insight event named momentUsed that exposes moment id, product name and firmware version as
 * string parameters under fixed keys, as built by MomentUsedInsight.
 */
package com.britetix.moments.analytics.insights.moments

import com.britetix.moments.analytics.insights.InsightEvent

class MomentUsedInsightEvent(
    private val momentId: String,
    private val productName: String,
    private val firmwareVersion: String
) : InsightEvent {
    override var name: String = "momentUsed"
    /**
     * Each access builds a new three-entry map; the keys are distinct, so no entry overwrites
     * another.
     */
    override val eventParams: Map<String, String>? get() =
        mutableMapOf<String, String>().apply {
            put(MOMENT_ID_KEY, momentId)
            put(PRODUCT_NAME_KEY, productName)
            put(FIRMWARE_VERSION_KEY, firmwareVersion)
        }

    companion object {
        private const val MOMENT_ID_KEY = "momentId"
        private const val PRODUCT_NAME_KEY = "productName"
        private const val FIRMWARE_VERSION_KEY = "firmwareVersion"
    }
}
