/*
 * Turns Britetix service error events into insight events. onEvent copies the manufacturer, model
 * and error fields from the BritetixServiceConnectionErrorEvent into an
 * ErrorBritetixServiceConnectionFailedInsightEvent and passes it straight to the listener, giving
 * one insight for each matching event.
 */
package com.britetix.moments.analytics.insights.connectionerror

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.BritetixServiceConnectionErrorEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class ErrorBritetixServiceConnectionFailedInsight(private val listener: InsightListener) : Insight {

    /**
     * This is the only event type this insight subscribes to. onEvent repeats the same type check,
     * so adding types to this list alone would not produce insights for them.
     */
    override var eventInterests: List<AnalyticsEvent.Companion.Type> = listOf(AnalyticsEvent.Companion.Type.BRITETIX_SERVICE_ERROR)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Events of other types are ignored; a BRITETIX_SERVICE_ERROR event must be a
        // BritetixServiceConnectionErrorEvent or the cast throws ClassCastException.
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.BRITETIX_SERVICE_ERROR) {
            val connectionErrorEvent = analyticsEvent as BritetixServiceConnectionErrorEvent
            listener.onInsightFulfilled(ErrorBritetixServiceConnectionFailedInsightEvent(
                connectionErrorEvent.deviceManufacturer,
                connectionErrorEvent.deviceManufacturerAndModel,
                connectionErrorEvent.errorKey,
                connectionErrorEvent.errorDetails,
                connectionErrorEvent.errorAdditionalDetails))
        }
    }
}
