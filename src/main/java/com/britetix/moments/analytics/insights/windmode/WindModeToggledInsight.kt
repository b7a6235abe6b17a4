/*
 * Turns each wind mode toggle analytics event into an insight event and passes it to the listener,
 * keeping no state between calls. The product name, toggle value and entry point are copied across
 * unchanged, and the insight event then turns them into reported text.
 */
package com.britetix.moments.analytics.insights.windmode

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type.WIND_MODE_TOGGLED
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class WindModeToggledInsight(
    private var listener: InsightListener,
    override var eventInterests: List<AnalyticsEvent.Companion.Type> = listOf(
        WIND_MODE_TOGGLED,
    ),
) : Insight {

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // The type is checked before the cast, so events of any other type are ignored.
        if (analyticsEvent.type == WIND_MODE_TOGGLED) {
            (analyticsEvent as WindModeToggledEvent).let {
                listener.onInsightFulfilled(
                    WindModeToggledInsightEvent(
                        productName = it.productName,
                        toggleValue = it.toggleValue,
                        origin = it.origin,
                    ),
                )
            }
        }
    }
}
