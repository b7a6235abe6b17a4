/*
 * Stores a personalization's product name, firmware version, balance and level under the name
 * ffANCPersonalized. All four are exposed as strings for reporting.
 */
package com.britetix.moments.analytics.insights.ffanc

import com.britetix.moments.analytics.insights.InsightEvent

class FFANCPersonalizedInsightEvent(
    private val productName: String,
    private val firmwareVersion: String,
    private val balance: Int,
    private val level: Int,
) : InsightEvent {

    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val FIRMWARE_VERSION_KEY = "firmwareVersion"
        private const val BALANCE_KEY = "balance"
        private const val LEVEL_KEY = "level"
    }

    override var name: String = "ffANCPersonalized"

    /**
     * Balance and level are stringified on each read, so a level of 3 appears as "3". The
     * class-qualified and unqualified keys resolve to the same companion constants.
     */
    override val eventParams: Map<String, String> get() = mapOf(
        FFANCPersonalizedInsightEvent.PRODUCT_NAME_KEY to productName,
        FFANCPersonalizedInsightEvent.FIRMWARE_VERSION_KEY to firmwareVersion,
        BALANCE_KEY to balance.toString(),
        LEVEL_KEY to level.toString(),
    )
}
