/*
 * Analytics event tagged SPOTIFY_TAP_TOGGLED that holds the new toggle value, product name,
 * context and a flag saying whether the event was cancelled.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type

class SpotifyTapToggledEvent(
    val toggleValue: Boolean,
    val productName: String,
    val context: String,
    val cancelledEvent: Boolean,
) : AnalyticsEvent() {
    override val type: Type = Type.SPOTIFY_TAP_TOGGLED
}
