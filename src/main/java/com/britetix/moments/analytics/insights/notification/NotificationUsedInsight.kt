/*
 * Turns each notification-used analytics event into an insight event built from its notification
 * and button, and passes it to the listener.
 */
package com.britetix.moments.analytics.insights.notification

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.NotificationUsedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class NotificationUsedInsight(private val listener: InsightListener) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> = listOf(AnalyticsEvent.Companion.Type.NOTIFICATION_USED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Only the type tag is checked. If an event carries this tag but is some other class, the
        // following as cast throws ClassCastException. After the cast, analyticsEvent is
        // smart-cast, which allows the property reads below.
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.NOTIFICATION_USED) {
            analyticsEvent as NotificationUsedEvent
            listener.onInsightFulfilled(
                NotificationUsedInsightEvent(analyticsEvent.notification, analyticsEvent.button),
            )
        }
    }
}
