/*
 * Wraps the four device details in a DeviceConnectedEvent and publishes it through
 * Analytics.eventPublisher.
 */
package com.britetix.moments.analytics

import com.britetix.moments.analytics.events.DeviceConnectedEvent

internal object DeviceConnectedReporter : (String, Int, String, String) -> Unit {
    override fun invoke(deviceName: String, productId: Int, serialNumber: String, firmwareVersion: String) {
        // The event constructor takes its arguments in a different order from this callback:
        // product id, serial, name, then firmware.
        Analytics.eventPublisher.publish(
            DeviceConnectedEvent(
                productId,
                serialNumber,
                deviceName,
                firmwareVersion
            )
        )
    }
}
