/*
 * Relays dual-stream toggles: the insight lists one event type of interest, and onEvent converts a
 * matching VideoDeviceDualStreamEvent into a VideoDeviceDualStreamChangedInsightEvent holding the
 * enabled flag, then passes it to the listener.
 */
package com.britetix.moments.analytics.video.settings

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.VideoDeviceDualStreamEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class VideoDeviceDualStreamChangedInsight(private val listener: InsightListener) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> =
        listOf(AnalyticsEvent.Companion.Type.VIDEO_SCREEN_DUAL_STREAM)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Other event classes are skipped without calling the listener.
        if (analyticsEvent is VideoDeviceDualStreamEvent) {
            val event = VideoDeviceDualStreamChangedInsightEvent(
                enabled = analyticsEvent.enabled
            )
            listener.onInsightFulfilled(event)
        }
    }
}
