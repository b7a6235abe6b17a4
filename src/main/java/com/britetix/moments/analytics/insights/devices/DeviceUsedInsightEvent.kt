/*
 * Insight event named deviceUsed whose parameters hold product name and firmware version under
 * fixed keys; DevicesUsedInsight builds it per connect.
 */
package com.britetix.moments.analytics.insights.devices

import com.britetix.moments.analytics.insights.InsightEvent

class DeviceUsedInsightEvent(
    private val productName: String,
    private val firmwareVersion: String
) : InsightEvent {
    override var name: String = "deviceUsed"
    /**
     * Each read builds a new map, so no stored instance is shared between callers.
     */
    override val eventParams: Map<String, String>? get() = mutableMapOf<String, String>().apply {
        put(PRODUCT_NAME_KEY, productName)
        put(FIRMWARE_VERSION_KEY, firmwareVersion)
    }

    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val FIRMWARE_VERSION_KEY = "firmwareVersion"
    }
}
