/*
 * Holds one soundscape-widget use and exposes it under a fixed event name as a flat map of string
 * parameters. Every value arrives already as a string except the start point, which is reported
 * through its analyticsValue.
 */
package com.britetix.moments.analytics.insights.soundscapewidget

import com.britetix.moments.analytics.events.SoundscapeWidgetUsedEvent
import com.britetix.moments.analytics.insights.InsightEvent

class SoundscapeWidgetUsedInsightEvent(
    private val productName: String,
    private val firmwareVersion: String,
    private val soundscapeName: String,
    private val timeInSeconds: String,
    private val startedFrom: SoundscapeWidgetUsedEvent.StartedFrom
) : InsightEvent {

    companion object {
        private const val TIME_IN_SECONDS_KEY = "timeInSeconds"
        private const val SOUNDSCAPE_NAME_KEY = "soundscapeName"
        private const val FIRMWARE_VERSION_KEY = "firmwareVersion"
        private const val PRODUCT_NAME_KEY = "productName"
        private const val STARTED_FROM_KEY = "startedFrom"
    }

    override var name: String = "soundscapeWidgetUsed"

    /**
     * The map is rebuilt on each read, and it always holds the same five keys; for example, a
     * 90-second play arrives as "90" under timeInSeconds.
     */
    override val eventParams: Map<String, String>
        get() = mapOf(
            PRODUCT_NAME_KEY to productName,
            FIRMWARE_VERSION_KEY to firmwareVersion,
            SOUNDSCAPE_NAME_KEY to soundscapeName,
            TIME_IN_SECONDS_KEY to timeInSeconds,
            STARTED_FROM_KEY to startedFrom.analyticsValue
        )
}
