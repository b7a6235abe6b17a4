/*
 * Reports a failed video-device connection to the listener as an insight event with no parameters;
 * only the event's class matters, so none of its fields are read.
 */
package com.britetix.moments.analytics.video.connection

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.VideoDeviceConnectionFailedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class VideoDeviceConnectionFailedInsight(private val listener: InsightListener) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> =
        listOf(AnalyticsEvent.Companion.Type.VIDEO_DEVICE_CONNECTED_FAILED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Any other event class is dropped without notice.
        if (analyticsEvent is VideoDeviceConnectionFailedEvent) {
            listener.onInsightFulfilled(VideoDeviceConnectionFailedInsightEvent())
        }
    }
}
