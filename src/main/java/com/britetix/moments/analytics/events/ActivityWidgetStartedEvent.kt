/*
 * Event for the activity widget starting, tagged with product name and firmware version.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type
import java.time.Clock
import java.time.Instant

class ActivityWidgetStartedEvent(
    val productName: String,
    val firmwareVersion: String
) : AnalyticsEvent() {
    override val type = Type.ACTIVITY_WIDGET_STARTED
    /**
     * UTC epoch milliseconds fixed at construction, the same way the ended event records its time.
     */
    val eventTimeInMillis = Instant.now(Clock.systemUTC()).toEpochMilli()
}
