/*
 * Analytics event tagged SPOTIFY_TAP_SCREEN_APPEARANCE that carries the product name and a
 * free-form context string.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type

class SpotifyTapScreenAppearanceEvent(
    val productName: String,
    val context: String,
) : AnalyticsEvent() {
    override val type: Type = Type.SPOTIFY_TAP_SCREEN_APPEARANCE
}
