/*
 * Turns smart sound on and off events into one insight event whose state parameter says which way
 * it went. onEvent takes an event of a type listed in eventInterests, casts it to its concrete
 * event class and passes one SmartSoundActivatedInsightEvent to the listener at once. It keeps no
 * state between calls, so each event is reported on its own.
 */
package com.britetix.moments.analytics.insights.smartsound

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.SmartSoundActivatedEvent
import com.britetix.moments.analytics.events.SmartSoundDeactivatedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class SmartSoundActivatedInsight(private val listener: InsightListener) : Insight {
    /**
     * Only these two types are acted on; onEvent ignores any other type passed to it.
     */
    override var eventInterests =
        listOf(
            AnalyticsEvent.Companion.Type.SMART_SOUND_ACTIVATED,
            AnalyticsEvent.Companion.Type.SMART_SOUND_DEACTIVATED
        )

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // The cast below assumes every event of this type is a SmartSoundActivatedEvent, otherwise
        // it throws ClassCastException; the deactivated branch relies on the same rule for
        // SmartSoundDeactivatedEvent.
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.SMART_SOUND_ACTIVATED) {
            (analyticsEvent as SmartSoundActivatedEvent).also {
                listener.onInsightFulfilled(
                    SmartSoundActivatedInsightEvent(
                        it.productName,
                        it.firmwareVersion,
                        it.origin,
                        SmartSoundActivatedInsightEvent.StateChangedTo.ACTIVE
                    )
                )
            }
        } else if (analyticsEvent.type == AnalyticsEvent.Companion.Type.SMART_SOUND_DEACTIVATED) {
            (analyticsEvent as SmartSoundDeactivatedEvent).also {
                listener.onInsightFulfilled(
                    SmartSoundActivatedInsightEvent(
                        it.productName,
                        it.firmwareVersion,
                        it.origin,
                        SmartSoundActivatedInsightEvent.StateChangedTo.INACTIVE
                    )
                )
            }
        }
    }
}
