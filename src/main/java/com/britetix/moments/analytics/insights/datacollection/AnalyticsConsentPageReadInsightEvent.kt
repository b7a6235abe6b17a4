/*
 * Reports that a consent information page was opened. It is sent under the click_button name, with
 * the page label as its only type parameter.
 */
package com.britetix.moments.analytics.insights.datacollection

import com.britetix.moments.analytics.insights.InsightEvent

class AnalyticsConsentPageReadInsightEvent(
    private val pageName: String
) : InsightEvent {

    override var name = "click_button"

    override val eventParams: Map<String, String> get() {
        return mapOf(
            "type" to pageName
        )
    }
}
