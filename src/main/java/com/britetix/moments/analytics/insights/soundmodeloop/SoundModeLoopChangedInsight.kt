/*
 * Forwards each sound mode loop change as an insight event and keeps no state between calls; the
 * loop is sent as its value string.
 */
package com.britetix.moments.analytics.insights.soundmodeloop

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.SoundModeLoopChangedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class SoundModeLoopChangedInsight(private val listener: InsightListener) : Insight {
    override var eventInterests = listOf(AnalyticsEvent.Companion.Type.SOUND_MODE_LOOP_CHANGED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Other types are ignored. The cast assumes events of this type are
        // SoundModeLoopChangedEvent, otherwise it throws ClassCastException.
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.SOUND_MODE_LOOP_CHANGED) {
            (analyticsEvent as SoundModeLoopChangedEvent).also {
                listener.onInsightFulfilled(
                    SoundModeLoopChangedInsightEvent(
                        it.productName,
                        it.firmwareVersion,
                        it.loop.value
                    )
                )
            }
        }
    }
}
