/*
 * Turns each advanced equalizer widget usage event into an insight, keeping no state between
 * calls. onEvent copies the product name, the firmware version and the origin's value into an
 * insight event and passes it straight to the listener.
 */
package com.britetix.moments.analytics.insights.advancedequalizerwidget

import com.britetix.moments.analytics.events.AdvancedEqualizerWidgetUsedEvent
import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class AdvancedEqualizerWidgetUsedInsight(
    private val listener: InsightListener
) : Insight {
    override var eventInterests = listOf(
        AnalyticsEvent.Companion.Type.ADVANCED_EQUALIZER_WIDGET_USED
    )

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Other event types are ignored; the cast below throws if an event has this type tag but
        // is another class.
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.ADVANCED_EQUALIZER_WIDGET_USED) {
            val advancedEqualizerEvent = analyticsEvent as AdvancedEqualizerWidgetUsedEvent
            val insightEvent = AdvancedEqualizerWidgetUsedInsightEvent(
                advancedEqualizerEvent.productName,
                advancedEqualizerEvent.firmwareVersion,
                advancedEqualizerEvent.origin.value
            )
            listener.onInsightFulfilled(insightEvent)
        }
    }
}
