/*
 * Forwards each spatial-sound toggle event to the listener as a SpatialSoundToggledInsightEvent
 * built from the same five fields, giving exactly one insight per matching event. The interest
 * list can be overridden through the constructor.
 */
package com.britetix.moments.analytics.insights.spatialsound

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class SpatialSoundToggledInsight(
    private var listener: InsightListener,
    override var eventInterests: List<AnalyticsEvent.Companion.Type> =
        listOf(AnalyticsEvent.Companion.Type.SPATIAL_SOUND_TOGGLED)
) : Insight {

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Non-matching types are dropped, but a matching tag on any class other than
        // SpatialSoundToggledEvent would throw at the cast.
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.SPATIAL_SOUND_TOGGLED) {
            (analyticsEvent as SpatialSoundToggledEvent).run {
                listener.onInsightFulfilled(
                    SpatialSoundToggledInsightEvent(
                        productName, toggleValue, context, provider, origin
                    )
                )
            }
        }
    }
}
