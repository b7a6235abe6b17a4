/*
 * Relays each fit-test-completed analytics event to the listener as a fitTestCompleted insight
 * event carrying the product name and firmware version, with one callback per event and no stored
 * state.
 */
package com.britetix.moments.analytics.insights.fittest

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.FitTestCompletedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class FitTestCompletedInsight(private val listener: InsightListener) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> = listOf(AnalyticsEvent.Companion.Type.FIT_TEST_COMPLETED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // This matches on the class, not the type tag, so events of any other class are ignored
        // without error.
        if (analyticsEvent is FitTestCompletedEvent) {
            val event = FitTestCompletedInsightEvent(
                productName = analyticsEvent.productName,
                firmwareVersion = analyticsEvent.firmwareVersion
            )
            listener.onInsightFulfilled(event)
        }
    }
}
