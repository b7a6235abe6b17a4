/*
 * Analytics event tagged VIDEO_DEVICE_VIDEO_MODE_CHANGED whose single field is a VideoMode, a type
 * defined on the matching video-mode-changed insight event class.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type
import com.britetix.moments.analytics.video.videomodechanged.VideoDeviceVideoModeChangedInsightEvent

class VideoDeviceVideoModeChangedEvent(
    val videoMode: VideoDeviceVideoModeChangedInsightEvent.VideoMode,
) : AnalyticsEvent() {
    override val type: Type = Type.VIDEO_DEVICE_VIDEO_MODE_CHANGED
}
