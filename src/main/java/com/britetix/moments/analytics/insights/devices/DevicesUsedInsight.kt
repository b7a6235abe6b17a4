/*
 * Turns each device-connect analytics event into a deviceUsed insight event and passes it straight
 * to the listener, keeping no state between events.
 */
package com.britetix.moments.analytics.insights.devices

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type
import com.britetix.moments.analytics.events.DeviceConnectedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class DevicesUsedInsight(private var listener: InsightListener) : Insight {

    override var eventInterests: List<Type> = listOf(Type.DEVICE_CONNECT)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Events of other types are ignored; for DEVICE_CONNECT the cast below assumes a
        // DeviceConnectedEvent and throws ClassCastException otherwise.
        if (analyticsEvent.type == Type.DEVICE_CONNECT) {
            analyticsEvent as DeviceConnectedEvent
            listener.onInsightFulfilled(DeviceUsedInsightEvent(analyticsEvent.productName, analyticsEvent.firmwareVersion))
        }
    }
}
