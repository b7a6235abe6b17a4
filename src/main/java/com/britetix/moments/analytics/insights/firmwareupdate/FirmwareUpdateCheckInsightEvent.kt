/*
 * Wraps a product name and firmware version as the two string parameters of a firmwareUpdateCheck
 * insight event.
 */
package com.britetix.moments.analytics.insights.firmwareupdate

import com.britetix.moments.analytics.insights.InsightEvent

class FirmwareUpdateCheckInsightEvent(
    private val productName: String,
    private val firmwareVersion: String
) : InsightEvent {

    override var name: String = "firmwareUpdateCheck"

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
