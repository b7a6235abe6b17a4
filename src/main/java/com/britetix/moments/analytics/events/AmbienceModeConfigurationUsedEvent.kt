/*
 * Event for an ambience mode configuration, recording product, firmware, the chosen mode and both
 * ANC and hearthrough levels as integers.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type

class AmbienceModeConfigurationUsedEvent(
    val productName: String,
    val firmwareVersion: String,
    val mode: Mode,
    val ancLevel: Int,
    val hearthroughLevel: Int
) : AnalyticsEvent() {
    override val type = Type.AMBIENCE_MODE_CONFIGURATION_USED

    /**
     * String values are all lowercase, unlike the mixed-case ones in AmbienceWidgetUsedEvent.
     */
    enum class Mode(val value: String) {
        ANC("anc"),
        HEARTHROUGH("hearthrough"),
        OFF("off")
    }
}
