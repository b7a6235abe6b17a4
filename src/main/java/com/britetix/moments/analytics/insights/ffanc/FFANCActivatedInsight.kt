/*
 * Turns each FF_ANC_ACTIVATED analytics event into an FFANCActivatedInsightEvent and hands it
 * straight to the injected listener. Each matching event produces exactly one insight.
 */
package com.britetix.moments.analytics.insights.ffanc

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.FFANCActivatedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class FFANCActivatedInsight(
    private val listener: InsightListener,
) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> =
        listOf(AnalyticsEvent.Companion.Type.FF_ANC_ACTIVATED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // This check repeats eventInterests, so an event of any other type that is passed in
        // directly is ignored instead of failing the cast.
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.FF_ANC_ACTIVATED) {
            // The cast assumes every FF_ANC_ACTIVATED event is an FFANCActivatedEvent; any other
            // class with that type throws ClassCastException.
            val ffANCActivatedEvent =
                analyticsEvent as FFANCActivatedEvent

            // The origin is reduced to its value here, so the insight event carries only strings.
            val insightEvent = FFANCActivatedInsightEvent(
                ffANCActivatedEvent.productName,
                ffANCActivatedEvent.firmwareVersion,
                ffANCActivatedEvent.origin.value,
            )
            listener.onInsightFulfilled(insightEvent)
        }
    }
}
