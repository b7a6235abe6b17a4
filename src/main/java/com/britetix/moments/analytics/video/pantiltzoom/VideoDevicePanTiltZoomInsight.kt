/*
 * Maps each pan-tilt-zoom analytics event for a video device to an insight event holding the
 * camera action, and passes it on to the listener.
 */
package com.britetix.moments.analytics.video.pantiltzoom

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.VideoDevicePanTiltZoomEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class VideoDevicePanTiltZoomInsight(private val listener: InsightListener) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> =
        listOf(AnalyticsEvent.Companion.Type.VIDEO_DEVICE_PAN_TILT_ZOOM)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        if (analyticsEvent is VideoDevicePanTiltZoomEvent) {
            // The event's action is already a VideoCameraAction and is passed through unchanged.
            listener.onInsightFulfilled(VideoDevicePanTiltZoomInsightEvent(analyticsEvent.action))
        }
    }
}
