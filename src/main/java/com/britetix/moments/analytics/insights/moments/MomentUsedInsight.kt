/*
 * Turns each MOMENT_USED analytics event into a momentUsed insight event for the listener,
 * reducing the Moment to its id and dropping the provided moment.
 */
package com.britetix.moments.analytics.insights.moments

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type
import com.britetix.moments.analytics.events.MomentUsedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class MomentUsedInsight(private var listener: InsightListener) : Insight {

    override var eventInterests: List<Type> = listOf(Type.MOMENT_USED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Only MOMENT_USED events pass; the cast then lets the MomentUsedEvent fields be read.
        if (analyticsEvent.type == Type.MOMENT_USED) {
            analyticsEvent as MomentUsedEvent
            // headsetName fills the insight's productName parameter.
            listener.onInsightFulfilled(
                MomentUsedInsightEvent(
                    analyticsEvent.moment.id,
                    analyticsEvent.headsetName,
                    analyticsEvent.firmwareVersion
                )
            )
        }
    }
}
