/*
 * Forwards each flow-completed analytics event to the listener as an insight event. The insight
 * carries only the product name and firmware version, and no state is kept.
 */
package com.britetix.moments.analytics.insights.mysound

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.MySoundFlowCompletedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class MySoundFlowCompletedInsight(private val listener: InsightListener) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> = listOf(AnalyticsEvent.Companion.Type.MYSOUND_FLOW_COMPLETED)
    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        (analyticsEvent as? MySoundFlowCompletedEvent)?.run {
            listener.onInsightFulfilled(
                MySoundFlowCompletedInsightEvent(
                    productName = productName,
                    firmwareVersion = firmwareVersion,
                ),
            )
        }
    }
}
