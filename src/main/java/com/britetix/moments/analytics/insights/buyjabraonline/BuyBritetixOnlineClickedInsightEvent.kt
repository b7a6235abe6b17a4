/*
 * Wraps the clicked URL as the single parameter of an event named buyBritetixOnlineClicked; the
 * map is rebuilt on each read.
 */
package com.britetix.moments.analytics.insights.buyjabraonline

import com.britetix.moments.analytics.insights.InsightEvent

class BuyBritetixOnlineClickedInsightEvent(private val url: String) : InsightEvent {
    override var name: String = "buyBritetixOnlineClicked"

    override val eventParams: Map<String, String> get() = mapOf(
        URL to url
    )

    companion object {
        private const val URL = "url"
    }
}
