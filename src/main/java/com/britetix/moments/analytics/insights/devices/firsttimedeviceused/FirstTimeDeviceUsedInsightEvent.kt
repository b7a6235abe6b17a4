/*
 * Holds a product id and name as the firstTimeDeviceUsed insight event.
 */
package com.britetix.moments.analytics.insights.devices.firsttimedeviceused

import com.britetix.moments.analytics.insights.InsightEvent

class FirstTimeDeviceUsedInsightEvent(
    private val productId: Int,
    private val productName: String
) : InsightEvent {

    companion object {
        private const val PRODUCT_ID_KEY = "productId"
        private const val PRODUCT_NAME_KEY = "productName"
    }

    override var name: String = "firstTimeDeviceUsed"

    /**
     * The id is stringified because params carry only String values, so 42 becomes "42".
     */
    override val eventParams: Map<String, String>
        get() = mapOf(
            PRODUCT_ID_KEY to productId.toString(),
            PRODUCT_NAME_KEY to productName
        )
}
