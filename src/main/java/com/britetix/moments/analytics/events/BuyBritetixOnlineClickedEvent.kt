/*
 * Records the URL behind a buy-online click as a BUY_BRITETIX_ONLINE_CLICKED event.
 */
package com.britetix.moments.analytics.events

class BuyBritetixOnlineClickedEvent(
    val url: String,
) : AnalyticsEvent() {
    override val type: Type = Type.BUY_BRITETIX_ONLINE_CLICKED
}
