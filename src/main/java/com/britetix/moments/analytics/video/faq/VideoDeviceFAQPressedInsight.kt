/*
 * Forwards each FAQ-pressed analytics event for a video device to the listener as an insight event
 * with the product name and firmware version. The declared type interest selects the events, and
 * the class check in onEvent guards the field access.
 */
package com.britetix.moments.analytics.video.faq

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.VideoDeviceFAQPressedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class VideoDeviceFAQPressedInsight(private val listener: InsightListener) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> =
        listOf(AnalyticsEvent.Companion.Type.VIDEO_DEVICE_FAQ_PRESSED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Other event classes are ignored.
        if (analyticsEvent is VideoDeviceFAQPressedEvent) {
            listener.onInsightFulfilled(
                VideoDeviceFAQPressedInsightEvent(
                    analyticsEvent.productName,
                    analyticsEvent.firmwareVersion
                )
            )
        }
    }
}
