/*
 * For each FIRMWARE_UPDATE_CANCELED event, immediately reports one
 * FirmwareUpdateCanceledInsightEvent with that event's origin.
 */
package com.britetix.moments.analytics.insights.firmware

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.FirmwareUpdateCancelledEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

/**
 * Insight observes "user Cancelled Before Download" or "user Disagreed To Terms" events
 */
class FirmwareUpdateCancelledInsight(private val listener: InsightListener) : Insight {

    override var eventInterests = listOf(AnalyticsEvent.Companion.Type.FIRMWARE_UPDATE_CANCELED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.FIRMWARE_UPDATE_CANCELED) {
            // The cast relies on FIRMWARE_UPDATE_CANCELED events being
            // FirmwareUpdateCancelledEvent; any other class throws ClassCastException.
            val cancelledEvent = analyticsEvent as FirmwareUpdateCancelledEvent
            // The event's deviceName is sent under the productName key.
            listener.onInsightFulfilled(
                FirmwareUpdateCanceledInsightEvent(
                    productName = cancelledEvent.deviceName,
                    origin = cancelledEvent.origin
                )
            )
        }
    }
}
