/*
 * Measures how long smart sound stays on and reports whole seconds when it is turned off. onEvent
 * records the start time on activation. On a later deactivation it reports the elapsed time to the
 * listener and resets both fields, so each activation followed by a deactivation yields at most
 * one event.
 */
package com.britetix.moments.analytics.insights.smartsound

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.SmartSoundDeactivatedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class SmartSoundSessionLengthInsight(
    private val listener: InsightListener,
    private var sessionStart: Long = 0,
    var smartSoundActivatedEventReceived: Boolean = false
) : Insight {
    override var eventInterests =
        listOf(
            AnalyticsEvent.Companion.Type.SMART_SOUND_ACTIVATED,
            AnalyticsEvent.Companion.Type.SMART_SOUND_DEACTIVATED
        )

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // A repeated activation before any deactivation restarts the timer from the latest one.
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.SMART_SOUND_ACTIVATED) {
            smartSoundActivatedEventReceived = true
            sessionStart = System.currentTimeMillis()
        } else if ((
                analyticsEvent.type == AnalyticsEvent.Companion.Type.SMART_SOUND_DEACTIVATED &&
                    smartSoundActivatedEventReceived
                )
        ) {
            (analyticsEvent as SmartSoundDeactivatedEvent).also {
                // Reached only after an activation, so a deactivation without one is dropped;
                // product, firmware and origin come from the deactivation event.
                val sessionEnd = System.currentTimeMillis()
                val sessionLength = sessionEnd - sessionStart
                // Integer division truncates, so 59999 ms gives "59" and anything under a second
                // gives "0".
                listener.onInsightFulfilled(
                    SmartSoundSessionLengthInsightEvent(
                        it.productName,
                        it.firmwareVersion,
                        it.origin,
                        (sessionLength / 1000).toString()
                    )
                )
                sessionStart = 0
                smartSoundActivatedEventReceived = false
            }
        }
    }
}
