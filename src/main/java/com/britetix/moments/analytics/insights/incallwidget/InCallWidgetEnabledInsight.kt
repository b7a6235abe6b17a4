/*
 * Converts each in-call widget enabled event into an InCallWidgetEnabledInsightEvent and passes it
 * to the listener immediately, carrying the product name, firmware version and the enabled flag.
 * Nothing is stored, so each matching event produces exactly one insight.
 */
package com.britetix.moments.analytics.insights.incallwidget

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.InCallWidgetEnabledEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class InCallWidgetEnabledInsight(
    private var listener: InsightListener,
) : Insight {
    override var eventInterests = listOf(AnalyticsEvent.Companion.Type.IN_CALL_WIDGET_ENABLED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Any other event type is ignored, even if a caller delivers it despite eventInterests.
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.IN_CALL_WIDGET_ENABLED) {
            analyticsEvent as InCallWidgetEnabledEvent
            listener.onInsightFulfilled(
                InCallWidgetEnabledInsightEvent(
                    productName = analyticsEvent.productName,
                    firmwareVersion = analyticsEvent.firmwareVersion,
                    inCallWidgetEnabled = analyticsEvent.inCallWidgetEnabled,
                ),
            )
        }
    }
}
