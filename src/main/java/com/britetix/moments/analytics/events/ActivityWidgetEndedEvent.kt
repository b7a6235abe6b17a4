/*
 * Event for the activity widget ending, carrying the step count.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type
import java.time.Clock
import java.time.Instant

class ActivityWidgetEndedEvent(
    val stepCount: Int
) : AnalyticsEvent() {
    override val type = Type.ACTIVITY_WIDGET_ENDED
    /**
     * UTC epoch milliseconds, fixed once when the object is built.
     */
    val eventTimeInMillis = Instant.now(Clock.systemUTC()).toEpochMilli()
}
