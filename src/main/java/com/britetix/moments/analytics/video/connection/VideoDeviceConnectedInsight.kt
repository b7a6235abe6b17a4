/*
 * Turns each video-device-connected analytics event into an insight event carrying the product
 * name, custom-name flag and nearby device count, and hands it straight to the listener. The type
 * list declares which events are wanted, and the class check in onEvent guards the field reads.
 */
package com.britetix.moments.analytics.video.connection

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.VideoDeviceConnectedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class VideoDeviceConnectedInsight(private val listener: InsightListener) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> =
        listOf(AnalyticsEvent.Companion.Type.VIDEO_DEVICE_CONNECTED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Events of any other class are ignored, so nothing reaches the listener.
        if (analyticsEvent is VideoDeviceConnectedEvent) {
            listener.onInsightFulfilled(
                VideoDeviceConnectedInsightEvent(
                    analyticsEvent.productName,
                    analyticsEvent.hasCustomName,
                    analyticsEvent.nearbyDevices
                )
            )
        }
    }
}
