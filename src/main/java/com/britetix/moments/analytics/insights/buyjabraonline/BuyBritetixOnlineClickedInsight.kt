package com.britetix.moments.analytics.insights.buyjabraonline

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.BuyBritetixOnlineClickedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class BuyBritetixOnlineClickedInsight(private var listener: InsightListener) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> = listOf(AnalyticsEvent.Companion.Type.BUY_BRITETIX_ONLINE_CLICKED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.BUY_BRITETIX_ONLINE_CLICKED) {
            // This cast assumes every BUY_BRITETIX_ONLINE_CLICKED event is a
            // BuyBritetixOnlineClickedEvent. An event of that type with another class throws
            // ClassCastException here.
            with(analyticsEvent as BuyBritetixOnlineClickedEvent) {
                listener.onInsightFulfilled(BuyBritetixOnlineClickedInsightEvent(url))
            }
        }
    }
}
