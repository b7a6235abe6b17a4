/*
 * Passes each head-tracking toggle event on to the listener as a head-tracking insight event,
 * field for field, with no filtering of values. The interest list defaults to the one matching
 * type but can be replaced through the constructor.
 */
package com.britetix.moments.analytics.insights.spatialsound

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class SpatialSoundHeadTrackingToggledInsight(
    private var listener: InsightListener,
    override var eventInterests: List<AnalyticsEvent.Companion.Type> =
        listOf(AnalyticsEvent.Companion.Type.SPATIAL_SOUND_HEAD_TRACKING_TOGGLED)
) : Insight {

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // The cast relies on this type tag being used only by
        // SpatialSoundHeadTrackingToggledEvent, and other types do nothing.
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.SPATIAL_SOUND_HEAD_TRACKING_TOGGLED) {
            (analyticsEvent as SpatialSoundHeadTrackingToggledEvent).run {
                listener.onInsightFulfilled(
                    SpatialSoundHeadTrackingToggledInsightEvent(
                        productName,
                        toggleValue,
                        context,
                        provider,
                        origin
                    )
                )
            }
        }
    }
}
