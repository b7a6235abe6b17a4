/*
 * Carries a connected device's product name and firmware version as the deviceUsed insight event.
 */
package com.britetix.moments.analytics.insights.devices.devicesused

import com.britetix.moments.analytics.insights.InsightEvent

class DeviceUsedInsightEvent(private val productName: String, private val firmwareVersion: String) : InsightEvent {
    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val FIRMWARE_VERSION_KEY = "firmwareVersion"
    }

    override var name: String = "deviceUsed"

    /**
     * Built anew on each read from the constructor values, keyed by the private companion
     * constants.
     */
    override val eventParams: Map<String, String>
        get() = mapOf(
            PRODUCT_NAME_KEY to productName,
            FIRMWARE_VERSION_KEY to firmwareVersion
        )
}
