/*
 * Turns each video-mode-changed analytics event into an insight event carrying the same mode and
 * hands it straight to the listener. Nothing is stored, so each matching event yields exactly one
 * report.
 */
package com.britetix.moments.analytics.video.videomodechanged

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.VideoDeviceVideoModeChangedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class VideoDeviceVideoModeChangedInsight(
    private var listener: InsightListener,
) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> =
        listOf(AnalyticsEvent.Companion.Type.VIDEO_DEVICE_VIDEO_MODE_CHANGED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        (analyticsEvent as? VideoDeviceVideoModeChangedEvent)?.let {
            val event = VideoDeviceVideoModeChangedInsightEvent(it.videoMode)

            listener.onInsightFulfilled(event)
        }
    }
}
