/*
 * Analytics event tagged VIDEO_DEVICE_PRESET_SELECTED that carries a Preset; it has the same
 * payload as VideoDevicePresetChangedEvent and differs only in the Type it reports.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type
import com.britetix.moments.analytics.video.presetselected.VideoDevicePresetSelectedInsightEvent

class VideoDevicePresetSelectedEvent(
    val preset: VideoDevicePresetSelectedInsightEvent.Preset,
) : AnalyticsEvent() {
    override val type: Type = Type.VIDEO_DEVICE_PRESET_SELECTED
}
