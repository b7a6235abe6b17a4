/*
 * Relays a preset change as an insight: the insight lists one event type of interest, and onEvent
 * converts a matching VideoDevicePresetChangedEvent into a VideoDevicePresetChangedInsightEvent
 * with the same preset before passing it to the listener.
 */
package com.britetix.moments.analytics.video.presetedited

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.VideoDevicePresetChangedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class VideoDevicePresetChangedInsight(private val listener: InsightListener) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> =
        listOf(AnalyticsEvent.Companion.Type.VIDEO_DEVICE_PRESET_CHANGED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Any other event class is dropped without notifying the listener.
        if (analyticsEvent is VideoDevicePresetChangedEvent) {
            val event = VideoDevicePresetChangedInsightEvent(
                preset = analyticsEvent.preset
            )
            listener.onInsightFulfilled(event)
        }
    }
}
