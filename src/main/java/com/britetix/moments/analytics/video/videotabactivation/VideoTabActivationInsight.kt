/*
 * Converts each video-tab-activated analytics event into an insight event that records the entry
 * point, then passes it to the listener at once. The insight holds no state between events, so
 * every matching event is reported.
 */
package com.britetix.moments.analytics.video.videotabactivation

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.VideoTabActivatedByEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class VideoTabActivationInsight(
    private var listener: InsightListener,
) : Insight {

    override var eventInterests: List<AnalyticsEvent.Companion.Type> =
        listOf(AnalyticsEvent.Companion.Type.VIDEO_DEVICE_TAB_ACTIVATED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        (analyticsEvent as? VideoTabActivatedByEvent)?.let {
            val event = VideoTabActivationInsightEvent(it.entryPoint)

            listener.onInsightFulfilled(event)
        }
    }
}
