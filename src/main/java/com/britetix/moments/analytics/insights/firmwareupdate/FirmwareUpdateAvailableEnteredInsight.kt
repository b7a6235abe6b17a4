/*
 * Turns each firmware-update-entered analytics event into a firmwareUpdateAvailableEntered insight
 * event, copying the product name and origin, and hands it straight to the listener; nothing is
 * kept between calls.
 */
package com.britetix.moments.analytics.insights.firmwareupdate

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.FirmwareUpdateEnteredEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class FirmwareUpdateAvailableEnteredInsight(private val listener: InsightListener) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> = listOf(AnalyticsEvent.Companion.Type.FIRMWARE_UPDATE_ENTERED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // This matches on the type tag rather than the class, so the cast below throws
        // ClassCastException if another class carries this tag.
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.FIRMWARE_UPDATE_ENTERED) {
            analyticsEvent as FirmwareUpdateEnteredEvent
            listener.onInsightFulfilled(
                FirmwareUpdateAvailableEnteredInsightEvent(
                    productName = analyticsEvent.productName,
                    origin = analyticsEvent.origin
                )
            )
        }
    }
}
