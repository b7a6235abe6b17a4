/*
 * Reports a device only the first time its serial number is seen, using the analytics repository
 * as the record of connected devices. On a device-connect event it checks the repository for the
 * serial. If the serial is absent, it notifies the listener with the product id and name, then
 * stores the serial so that later connections stay silent.
 */
package com.britetix.moments.analytics.insights.devices.firsttimedeviceused

import com.britetix.moments.analytics.AnalyticsRepository
import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.DeviceConnectedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class FirstTimeDeviceUsedInsight(
    private var listener: InsightListener,
    private var analyticsRepository: AnalyticsRepository
) : Insight {

    override var eventInterests: List<AnalyticsEvent.Companion.Type> =
        listOf(AnalyticsEvent.Companion.Type.DEVICE_CONNECT)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.DEVICE_CONNECT) {
            // The cast relies on the DEVICE_CONNECT tag matching the concrete class; otherwise it
            // throws.
            val deviceConnectedEvent = analyticsEvent as DeviceConnectedEvent
            if (analyticsRepository.wasDeviceConnected(deviceConnectedEvent.serialNumber).not()) {
                listener.onInsightFulfilled(
                    FirstTimeDeviceUsedInsightEvent(
                        deviceConnectedEvent.productId,
                        deviceConnectedEvent.productName
                    )
                )
                // The serial is recorded after notifying, so if the listener throws, the serial
                // stays unrecorded and the next connection reports again.
                analyticsRepository.setDeviceConnected(deviceConnectedEvent.serialNumber)
            }
        }
    }
}
