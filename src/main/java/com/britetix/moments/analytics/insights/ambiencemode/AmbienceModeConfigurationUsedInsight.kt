/*
 * Turns each ambience mode configuration event into an insight for the listener, one per event,
 * keeping no state. onEvent copies the product, the firmware, the mode's value and the ANC and
 * hearthrough levels into an insight event.
 */
package com.britetix.moments.analytics.insights.ambiencemode

import com.britetix.moments.analytics.events.AmbienceModeConfigurationUsedEvent
import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class AmbienceModeConfigurationUsedInsight(
    private val listener: InsightListener
) : Insight {
    override var eventInterests = listOf(
        AnalyticsEvent.Companion.Type.AMBIENCE_MODE_CONFIGURATION_USED
    )

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Only this type passes; the cast throws if an event has this type tag but is another
        // class.
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.AMBIENCE_MODE_CONFIGURATION_USED) {
            val ambienceEvent = analyticsEvent as AmbienceModeConfigurationUsedEvent
            val insightEvent = AmbienceModeConfigurationUsedInsightEvent(
                ambienceEvent.productName,
                ambienceEvent.firmwareVersion,
                ambienceEvent.mode.value,
                ambienceEvent.ancLevel,
                ambienceEvent.hearthroughLevel
            )

            listener.onInsightFulfilled(insightEvent)
        }
    }
}
