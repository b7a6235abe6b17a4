/*
 * Turns each wind mode screen-appearance analytics event into an insight event and passes it to
 * the listener, keeping no state between calls. Only the product name and entry point are copied
 * across; mapping the entry point to its reported text happens later, in the insight event.
 */
package com.britetix.moments.analytics.insights.windmode

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type.WIND_MODE_SCREEN_APPEARANCE
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class WindModeScreenAppearanceInsight(
    private var listener: InsightListener,
    override var eventInterests: List<AnalyticsEvent.Companion.Type> = listOf(
        WIND_MODE_SCREEN_APPEARANCE,
    ),
) : Insight {

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // The type is checked before the cast, so events of any other type are ignored.
        if (analyticsEvent.type == WIND_MODE_SCREEN_APPEARANCE) {
            (analyticsEvent as WindModeScreenAppearanceEvent).let {
                listener.onInsightFulfilled(
                    WindModeScreenAppearanceInsightEvent(
                        productName = it.productName,
                        origin = it.origin,
                    ),
                )
            }
        }
    }
}
