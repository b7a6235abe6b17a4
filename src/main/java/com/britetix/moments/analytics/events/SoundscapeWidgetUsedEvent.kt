/*
 * Analytics event tagged SOUNDSCAPE_WIDGET_USED that records the product, firmware, soundscape
 * name, play time in seconds and where playback started.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type

class SoundscapeWidgetUsedEvent(
    val productName: String,
    val firmwareVersion: String,
    val soundscapeName: String,
    val playTimeInSeconds: Long,
    val startedFrom: StartedFrom,
) : AnalyticsEvent() {
    override val type: Type = Type.SOUNDSCAPE_WIDGET_USED

    /**
     * analyticsValue is the string sent for each source; WIDGET maps to playButton rather than to
     * its own name.
     */
    enum class StartedFrom(val analyticsValue: String) {
        WIDGET("playButton"),
        PICKER("picker"),
        NOTIFICATION("notification"),
    }
}
