/*
 * Event for the ambience widget, recording product, firmware and the chosen setting.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type

class AmbienceWidgetUsedEvent(
    val productName: String,
    val firmwareVersion: String,
    val ambienceSetting: AmbienceSetting
) : AnalyticsEvent() {
    override val type = Type.AMBIENCE_WIDGET_USED

    /**
     * Values are mixed case, such as HearThrough and ANC, differing from the lowercase strings of
     * AmbienceModeConfigurationUsedEvent.Mode.
     */
    enum class AmbienceSetting(val value: String) {
        OFF("Off"),
        HEARTHROUGH("HearThrough"),
        ANC("ANC")
    }
}
