/*
 * Forwards each fit-test-result-adjustment-needed analytics event to the listener as a
 * fitTestResultAdjustmentNeeded insight event with the product name and firmware version,
 * synchronously and without keeping state.
 */
package com.britetix.moments.analytics.insights.fittest

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.FitTestResultAdjustmentNeededEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class FitTestResultAdjustmentNeededInsight(private val listener: InsightListener) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> = listOf(AnalyticsEvent.Companion.Type.FIT_TEST_RESULT_ADJUSTMENT_NEEDED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Because this is a class check, no cast can fail; events of other classes fall through
        // and produce no callback.
        if (analyticsEvent is FitTestResultAdjustmentNeededEvent) {
            val event = FitTestResultAdjustmentNeededInsightEvent(
                productName = analyticsEvent.productName,
                firmwareVersion = analyticsEvent.firmwareVersion
            )
            listener.onInsightFulfilled(event)
        }
    }
}
