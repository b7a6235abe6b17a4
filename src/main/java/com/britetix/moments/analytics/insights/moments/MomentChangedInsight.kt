/*
 * Converts each moment change event into a MomentChangedInsightEvent and passes it to the listener
 * straight away. The insight records both the previous and the new moment id, along with device
 * details and where the change came from.
 */
package com.britetix.moments.analytics.insights.moments

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.MomentChangedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class MomentChangedInsight(
    private val listener: InsightListener,
) : Insight {
    override var eventInterests = listOf(AnalyticsEvent.Companion.Type.MOMENT_CHANGED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.MOMENT_CHANGED) {
            analyticsEvent as MomentChangedEvent
            listener.onInsightFulfilled(
                MomentChangedInsightEvent(
                    previousMomentId = analyticsEvent.previousMomentId,
                    momentId = analyticsEvent.momentId,
                    productName = analyticsEvent.headsetName,
                    firmwareVersion = analyticsEvent.firmwareVersion,
                    origin = analyticsEvent.origin,
                ),
            )
        }
    }
}
