/*
 * Passes each fit-test-perfect-fit analytics event on to the listener as a fitTestResultPerfectFit
 * insight event carrying the product name and firmware version, with one callback per matching
 * event and no state kept.
 */
package com.britetix.moments.analytics.insights.fittest

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.FitTestResultPerfectFitEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class FitTestResultPerfectFitInsight(private val listener: InsightListener) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> = listOf(AnalyticsEvent.Companion.Type.FIT_TEST_RESULT_PERFECT_FIT)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // This filters by class, so unrelated events are dropped silently.
        if (analyticsEvent is FitTestResultPerfectFitEvent) {
            val event = FitTestResultPerfectFitInsightEvent(
                productName = analyticsEvent.productName,
                firmwareVersion = analyticsEvent.firmwareVersion
            )
            listener.onInsightFulfilled(event)
        }
    }
}
