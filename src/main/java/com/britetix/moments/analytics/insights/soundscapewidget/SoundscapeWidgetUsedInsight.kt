/*
 * Turns a soundscape-widget analytics event into an insight event and hands it to the listener
 * straight away, one insight for each matching event. The fields are copied as they are, except
 * play time, which becomes its decimal string because insight parameters are all strings.
 */
package com.britetix.moments.analytics.insights.soundscapewidget

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.SoundscapeWidgetUsedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class SoundscapeWidgetUsedInsight(private var listener: InsightListener) : Insight {

    override var eventInterests: List<AnalyticsEvent.Companion.Type> =
        listOf(AnalyticsEvent.Companion.Type.SOUNDSCAPE_WIDGET_USED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Events of any other type are ignored, and the cast below relies on every event with this
        // type tag being a SoundscapeWidgetUsedEvent.
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.SOUNDSCAPE_WIDGET_USED) {
            (analyticsEvent as SoundscapeWidgetUsedEvent).run {
                listener.onInsightFulfilled(
                    SoundscapeWidgetUsedInsightEvent(
                        productName = productName,
                        firmwareVersion = firmwareVersion,
                        soundscapeName = soundscapeName,
                        timeInSeconds = playTimeInSeconds.toString(),
                        startedFrom = startedFrom
                    )
                )
            }
        }
    }
}
