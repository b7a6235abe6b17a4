/*
 * Holds what is reported when the Spotify tap screen appears, under one fixed event name, and
 * builds a new two-entry map of product name and context on each read of eventParams.
 */
package com.britetix.moments.analytics.insights.spotify

import com.britetix.moments.analytics.insights.InsightEvent

class SpotifyTapScreenAppearanceInsightEvent(
    private val productName: String,
    private val context: String,
) : InsightEvent {

    override var name = "spotifyTapScreenAppearance"

    override val eventParams: Map<String, String>
        get() = mapOf(
            PRODUCT_NAME_KEY to productName,
            CONTEXT_KEY to context,
        )

    companion object {
        private const val PRODUCT_NAME_KEY: String = "productName"
        private const val CONTEXT_KEY: String = "context"
    }
}
