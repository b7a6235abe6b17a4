/*
 * Carries one Spotify tap toggle for reporting. The name is chosen once, at construction, from the
 * cancelled flag, which is not stored; eventParams builds a new map on each read.
 */
package com.britetix.moments.analytics.insights.spotify

import com.britetix.moments.analytics.insights.InsightEvent

class SpotifyTapToggledInsightEvent(
    private val toggleValue: Boolean,
    private val productName: String,
    private val context: String,
    cancelledEvent: Boolean,
) : InsightEvent {

    // A cancelled toggle is reported under its own event name
    override var name: String = if (cancelledEvent) "spotifyTapToggleCancelled" else "spotifyTapToggled"

    /**
     * The Boolean is sent as text, so turning the toggle on gives toggleValue "true" and turning
     * it off gives "false".
     */
    override val eventParams: Map<String, String>
        get() = mapOf(
            TOGGLE_VALUE_KEY to toggleValue.toString(),
            PRODUCT_NAME_KEY to productName,
            CONTEXT_KEY to context,
        )

    companion object {
        private const val TOGGLE_VALUE_KEY: String = "toggleValue"
        private const val PRODUCT_NAME_KEY: String = "productName"
        private const val CONTEXT_KEY: String = "context"
    }
}
