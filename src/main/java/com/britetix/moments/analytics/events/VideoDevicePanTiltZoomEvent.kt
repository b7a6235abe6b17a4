/*
 * Analytics event tagged VIDEO_DEVICE_PAN_TILT_ZOOM whose only payload is a VideoCameraAction, a
 * type reused from the pan-tilt-zoom insight event class.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type
import com.britetix.moments.analytics.video.pantiltzoom.VideoDevicePanTiltZoomInsightEvent

class VideoDevicePanTiltZoomEvent(
    val action: VideoDevicePanTiltZoomInsightEvent.VideoCameraAction,
) : AnalyticsEvent() {
    override val type: Type = Type.VIDEO_DEVICE_PAN_TILT_ZOOM
}
