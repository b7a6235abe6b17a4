/*
 * Forwards each Spotify tap toggle analytics event to the listener as an insight event, one call
 * per matching event, with no state kept. The toggle value, product name, context and cancelled
 * flag are copied across, and the cancelled flag then picks the reported event name.
 */
package com.britetix.moments.analytics.insights.spotify

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type.SPOTIFY_TAP_TOGGLED
import com.britetix.moments.analytics.events.SpotifyTapToggledEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class SpotifyTapToggledInsight(
    private var listener: InsightListener,
    override var eventInterests: List<AnalyticsEvent.Companion.Type> = listOf(
        SPOTIFY_TAP_TOGGLED,
    ),
) : Insight {

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // The type is checked before the cast, so events of any other type are dropped and never
        // reach the listener.
        if (analyticsEvent.type == SPOTIFY_TAP_TOGGLED) {
            (analyticsEvent as SpotifyTapToggledEvent).let {
                listener.onInsightFulfilled(
                    SpotifyTapToggledInsightEvent(
                        toggleValue = it.toggleValue,
                        productName = it.productName,
                        context = it.context,
                        cancelledEvent = it.cancelledEvent,
                    ),
                )
            }
        }
    }
}
