/*
 * Converts each equalizer-preset-widget analytics event into an insight holding the product name,
 * firmware version and preset id. It passes the insight straight to the listener and stores no
 * state.
 */
package com.britetix.moments.analytics.insights.equalizer.equalizerpresets

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.EqualizerPresetWidgetUsedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class EqualizerPresetWidgetUsedInsight(private val listener: InsightListener) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> =
        listOf(AnalyticsEvent.Companion.Type.EQUALIZER_PRESET_WIDGET_USED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.EQUALIZER_PRESET_WIDGET_USED) {
            // The cast depends on events of this type being EqualizerPresetWidgetUsedEvent
            // instances; otherwise it throws.
            val equalizerWidgetPresetEvent = analyticsEvent as EqualizerPresetWidgetUsedEvent

            // The preset is reduced to its id, which the insight event takes as a String
            // parameter.
            listener.onInsightFulfilled(
                EqualizerPresetWidgetUsedInsightEvent(
                    equalizerWidgetPresetEvent.productName,
                    equalizerWidgetPresetEvent.firmwareVersion,
                    equalizerWidgetPresetEvent.preset.id
                )
            )
        }
    }
}
