/*
 * Turns each Spotify tap screen-appearance analytics event into an insight event and passes it
 * straight to the listener, keeping no state between calls. It declares interest in that one event
 * type through eventInterests, and onEvent copies only the product name and context across.
 */
package com.britetix.moments.analytics.insights.spotify

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type.SPOTIFY_TAP_SCREEN_APPEARANCE
import com.britetix.moments.analytics.events.SpotifyTapScreenAppearanceEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class SpotifyTapScreenAppearanceInsight(
    private var listener: InsightListener,
    override var eventInterests: List<AnalyticsEvent.Companion.Type> = listOf(
        SPOTIFY_TAP_SCREEN_APPEARANCE,
    ),
) : Insight {

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // The type check guards the cast below, so events of any other type are ignored without a
        // listener call.
        if (analyticsEvent.type == SPOTIFY_TAP_SCREEN_APPEARANCE) {
            (analyticsEvent as SpotifyTapScreenAppearanceEvent).let {
                listener.onInsightFulfilled(
                    SpotifyTapScreenAppearanceInsightEvent(
                        productName = it.productName,
                        context = it.context,
                    ),
                )
            }
        }
    }
}
