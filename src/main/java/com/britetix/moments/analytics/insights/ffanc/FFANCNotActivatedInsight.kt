/*
 * Turns each FF_ANC_NOT_ACTIVATED analytics event into an FFANCNotActivatedInsightEvent and passes
 * it synchronously to the listener. The flow mirrors the activated insight, with only the type and
 * the classes swapped.
 */
package com.britetix.moments.analytics.insights.ffanc

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.FFANCNotActivatedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class FFANCNotActivatedInsight(
    private val listener: InsightListener,
) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> =
        listOf(AnalyticsEvent.Companion.Type.FF_ANC_NOT_ACTIVATED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Events of other types are skipped, which also keeps them away from the cast below.
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.FF_ANC_NOT_ACTIVATED) {
            // If an FF_ANC_NOT_ACTIVATED event is not an FFANCNotActivatedEvent, this cast throws
            // ClassCastException.
            val ffANCNotActivatedEvent =
                analyticsEvent as FFANCNotActivatedEvent

            // The origin is flattened to its value string before it is stored.
            val insightEvent = FFANCNotActivatedInsightEvent(
                ffANCNotActivatedEvent.productName,
                ffANCNotActivatedEvent.firmwareVersion,
                ffANCNotActivatedEvent.origin.value,
            )
            listener.onInsightFulfilled(insightEvent)
        }
    }
}
