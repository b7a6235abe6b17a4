/*
 * Forwards each user-manual-pressed analytics event for a video device to the listener as an
 * insight event with the product name and firmware version. The type interest list selects the
 * events, and the class check guards the field access.
 */
package com.britetix.moments.analytics.video.manual

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.VideoDeviceManualPressedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class VideoDeviceManualPressedInsight(private val listener: InsightListener) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> =
        listOf(AnalyticsEvent.Companion.Type.VIDEO_DEVICE_MANUAL_PRESSED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Events of any other class produce no insight.
        if (analyticsEvent is VideoDeviceManualPressedEvent) {
            listener.onInsightFulfilled(
                VideoDeviceManualPressedInsightEvent(
                    analyticsEvent.productName,
                    analyticsEvent.firmwareVersion
                )
            )
        }
    }
}
