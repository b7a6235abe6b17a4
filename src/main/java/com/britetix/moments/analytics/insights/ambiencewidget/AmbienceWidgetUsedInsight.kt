/*
 * Turns each ambience-widget-used analytics event into an insight event and passes it straight to
 * the listener, keeping no state between calls.
 */
package com.britetix.moments.analytics.insights.ambiencewidget

import com.britetix.moments.analytics.events.AmbienceWidgetUsedEvent
import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class AmbienceWidgetUsedInsight(private var listener: InsightListener) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> = listOf(AnalyticsEvent.Companion.Type.AMBIENCE_WIDGET_USED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // The type check guards the cast below. Events of other types are ignored rather than
        // failing the cast, and after the cast the parameter is treated as
        // AmbienceWidgetUsedEvent.
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.AMBIENCE_WIDGET_USED) {
            analyticsEvent as AmbienceWidgetUsedEvent
            listener.onInsightFulfilled(
                AmbienceWidgetUsedInsightEvent(
                    analyticsEvent.productName,
                    analyticsEvent.firmwareVersion,
                    analyticsEvent.ambienceSetting.value
                )
            )
        }
    }
}
