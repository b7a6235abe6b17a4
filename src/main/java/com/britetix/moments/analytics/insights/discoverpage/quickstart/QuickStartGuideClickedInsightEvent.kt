/*
 * Wraps a product name as the quickStartGuideClicked insight event, exposing it under the public
 * productName key in a freshly built params map.
 */
package com.britetix.moments.analytics.insights.discoverpage.quickstart

import com.britetix.moments.analytics.insights.InsightEvent

class QuickStartGuideClickedInsightEvent(val productName: String) : InsightEvent {
    override var name: String = "quickStartGuideClicked"

    override val eventParams: Map<String, String>
        get() = mapOf(
            PRODUCT_NAME_KEY to productName
        )

    companion object {
        const val PRODUCT_NAME_KEY = "productName"
    }
}
