/*
 * Emits a FindMyBritetixFirstTimeEnteredInsightEvent for FMJ_FIRST_TIME_ENTERED events, gated by a
 * flag read from ApplicationRepo on every call. The product name and origin are copied from the
 * event unchanged.
 */
package com.britetix.moments.analytics.insights.findmyjabra.firsttime

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.FmjEnteredEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener
import com.britetix.moments.app.repo.ApplicationRepo

class FindMyBritetixFirstTimeEnteredInsight(
    private val listener: InsightListener,
    private val applicationRepo: ApplicationRepo,
) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> =
        listOf(AnalyticsEvent.Companion.Type.FMJ_FIRST_TIME_ENTERED)

    /**
     * Because && short-circuits, the repo is read only for events of the matching type.
     */
    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Fires only while applicationRepo.findMyBritetixActivated is false. Once it reads true,
        // FMJ_FIRST_TIME_ENTERED events are dropped silently, and nothing here sets that flag.
        if ((analyticsEvent.type == AnalyticsEvent.Companion.Type.FMJ_FIRST_TIME_ENTERED) &&
            !applicationRepo.getFindMyBritetixActivated()
        ) {
            // The cast throws ClassCastException if a matching event is not an FmjEnteredEvent.
            val fmjEnteredEvent = analyticsEvent as FmjEnteredEvent
            // The constructor takes the Origin enum, so the event's origin is passed through
            // without being reduced to a string here.
            val insightEvent = FindMyBritetixFirstTimeEnteredInsightEvent(
                fmjEnteredEvent.productName,
                fmjEnteredEvent.origin,
            )
            listener.onInsightFulfilled(insightEvent)
        }
    }
}
