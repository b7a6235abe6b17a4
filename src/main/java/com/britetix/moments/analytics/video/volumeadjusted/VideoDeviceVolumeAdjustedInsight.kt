/*
 * Turns each volume-adjusted analytics event from a video device into an insight event holding the
 * up or down action, forwarding it to the listener right away. No state is kept, so repeated
 * presses are each reported.
 */
package com.britetix.moments.analytics.video.volumeadjusted

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.VideoDeviceVolumeAdjustedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class VideoDeviceVolumeAdjustedInsight(
    private var listener: InsightListener,
) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> =
        listOf(AnalyticsEvent.Companion.Type.VIDEO_DEVICE_VOLUME_ADJUSTED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        (analyticsEvent as? VideoDeviceVolumeAdjustedEvent)?.let {
            val event = VideoDeviceVolumeAdjustedInsightEvent(it.action)

            listener.onInsightFulfilled(event)
        }
    }
}
