/*
 * Converts each FF_ANC_PERSONALIZED analytics event into an FFANCPersonalizedInsightEvent and
 * forwards it to the listener. Besides the product name and firmware version, it carries the
 * integer balance and level settings.
 */
package com.britetix.moments.analytics.insights.ffanc

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.FFANCPersonalizedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class FFANCPersonalizedInsight(
    private val listener: InsightListener,
) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> =
        listOf(AnalyticsEvent.Companion.Type.FF_ANC_PERSONALIZED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Any other event type is ignored, so nothing reaches the cast unless it carries this
        // type.
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.FF_ANC_PERSONALIZED) {
            // The cast throws ClassCastException if the event object is not an
            // FFANCPersonalizedEvent.
            val ffANCPersonalizedEvent =
                analyticsEvent as FFANCPersonalizedEvent

            // Balance and level are passed on as Ints; they are converted to text only when
            // eventParams is read.
            val insightEvent = FFANCPersonalizedInsightEvent(
                ffANCPersonalizedEvent.productName,
                ffANCPersonalizedEvent.firmwareVersion,
                ffANCPersonalizedEvent.balance,
                ffANCPersonalizedEvent.level,
            )
            listener.onInsightFulfilled(insightEvent)
        }
    }
}
