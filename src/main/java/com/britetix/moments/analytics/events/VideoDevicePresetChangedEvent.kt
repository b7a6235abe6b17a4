/*
 * Analytics event tagged VIDEO_DEVICE_PRESET_CHANGED that carries a Preset, a type it shares with
 * the preset-selected insight event and with VideoDevicePresetSelectedEvent.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type
import com.britetix.moments.analytics.video.presetselected.VideoDevicePresetSelectedInsightEvent

class VideoDevicePresetChangedEvent(
    val preset: VideoDevicePresetSelectedInsightEvent.Preset,
) : AnalyticsEvent() {
    override val type: Type = Type.VIDEO_DEVICE_PRESET_CHANGED
}
