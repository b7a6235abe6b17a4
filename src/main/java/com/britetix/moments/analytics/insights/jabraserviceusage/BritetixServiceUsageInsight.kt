/*
 * Reports which companion services are installed. Each service usage event becomes a
 * BritetixServiceUsageInsightEvent carrying the assist and sport life installed flags and goes to
 * the listener at once. Only those two flags are forwarded, and the class keeps no state, so
 * repeated events give repeated insights.
 */
package com.britetix.moments.analytics.insights.jabraserviceusage

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.BritetixServiceUsageEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class BritetixServiceUsageInsight(
    private var listener: InsightListener,
) : Insight {
    override var eventInterests = listOf(AnalyticsEvent.Companion.Type.BRITETIX_SERVICE_USAGE)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.BRITETIX_SERVICE_USAGE) {
            // The cast assumes only BritetixServiceUsageEvent carries this type; any other class with
            // it throws ClassCastException.
            analyticsEvent as BritetixServiceUsageEvent
            // The listener is called synchronously inside onEvent, so it runs on whatever thread
            // delivered the event.
            listener.onInsightFulfilled(
                BritetixServiceUsageInsightEvent(
                    assistInstalled = analyticsEvent.assistInstalled,
                    sportLifeInstalled = analyticsEvent.sportlifeInstalled,
                ),
            )
        }
    }
}
