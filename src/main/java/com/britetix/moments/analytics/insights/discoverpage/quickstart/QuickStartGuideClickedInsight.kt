/*
 * Forwards each quick-start-click analytics event to the listener as a quickStartGuideClicked
 * insight carrying the product name. It keeps no state and emits one insight per matching event.
 */
package com.britetix.moments.analytics.insights.discoverpage.quickstart

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.QuickStartClickedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class QuickStartGuideClickedInsight(val listener: InsightListener) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> = listOf(AnalyticsEvent.Companion.Type.QUICK_START_CLICKED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.QUICK_START_CLICKED) {
            // Relies on the type tag matching the concrete class; otherwise the cast throws.
            val quickStartClickedEvent = analyticsEvent as QuickStartClickedEvent

            listener.onInsightFulfilled(QuickStartGuideClickedInsightEvent(quickStartClickedEvent.productName))
        }
    }
}
