/*
 * Analytics event tagged VIDEO_DEVICE_VOLUME_ADJUSTED that carries only an UpDownAction, a type
 * taken from the volume-adjusted insight event class, with no product details.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type
import com.britetix.moments.analytics.video.volumeadjusted.VideoDeviceVolumeAdjustedInsightEvent

class VideoDeviceVolumeAdjustedEvent(
    val action: VideoDeviceVolumeAdjustedInsightEvent.UpDownAction,
) : AnalyticsEvent() {
    override val type: Type = Type.VIDEO_DEVICE_VOLUME_ADJUSTED
}
