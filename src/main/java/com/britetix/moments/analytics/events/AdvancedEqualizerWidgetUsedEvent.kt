/*
 * Event for the advanced equalizer widget, recording product, firmware and whether the graph or
 * the reset button triggered it.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type

class AdvancedEqualizerWidgetUsedEvent(
    val productName: String,
    val firmwareVersion: String,
    val origin: Origin
) : AnalyticsEvent() {
    override val type = Type.ADVANCED_EQUALIZER_WIDGET_USED

    /**
     * Each constant carries a string form separate from its enum name.
     */
    enum class Origin(val value: String) {
        GRAPH("graph"),
        RESET_BUTTON("resetButton")
    }
}
