/*
 * Turns each device-connect analytics event into a deviceUsed insight and hands it to the
 * listener. It keeps no state and does no filtering, so every such event passed in is reported.
 */
package com.britetix.moments.analytics.insights.devices.devicesused

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.DeviceConnectedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class DevicesUsedInsight(private var listener: InsightListener) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> = listOf(AnalyticsEvent.Companion.Type.DEVICE_CONNECT)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.DEVICE_CONNECT) {
            // The cast assumes that any event tagged DEVICE_CONNECT is a DeviceConnectedEvent; a
            // mismatched pair would throw ClassCastException.
            val deviceConnectedEvent = analyticsEvent as DeviceConnectedEvent
            listener.onInsightFulfilled(
                DeviceUsedInsightEvent(
                    deviceConnectedEvent.productName,
                    deviceConnectedEvent.firmwareVersion
                )
            )
        }
    }
}
