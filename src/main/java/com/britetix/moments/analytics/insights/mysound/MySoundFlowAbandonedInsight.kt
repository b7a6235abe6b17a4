/*
 * Forwards each flow-abandoned analytics event to the listener as an insight event. It copies the
 * product name, the firmware version, the step where the user left and what triggered the exit,
 * and stores nothing between calls.
 */
package com.britetix.moments.analytics.insights.mysound

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.MySoundFlowAbandonedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class MySoundFlowAbandonedInsight(private val listener: InsightListener) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> = listOf(AnalyticsEvent.Companion.Type.MYSOUND_FLOW_ABONDONED)
    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        (analyticsEvent as? MySoundFlowAbandonedEvent)?.run {
            listener.onInsightFulfilled(
                MySoundFlowAbandonedInsightEvent(
                    productName = productName,
                    firmwareVersion = firmwareVersion,
                    step = step,
                    triggeredBy = triggeredBy,
                ),
            )
        }
    }
}
