/*
 * Records the product id, serial number, name and firmware of a connected device.
 */
package com.britetix.moments.analytics.events

import java.time.LocalDate

data class DeviceConnectedEvent(
    val productId: Int,
    val serialNumber: String,
    val productName: String,
    val firmwareVersion: String,
) : AnalyticsEvent() {
    override val type: Type = Type.DEVICE_CONNECT
    /**
     * Declared in the body, so equals, hashCode and toString leave it out.
     */
    val date: LocalDate = LocalDate.now()
}
