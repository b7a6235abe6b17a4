/*
 * Reports the first entry into the feature with a product name and an Origin enum. The enum's key
 * becomes the origin parameter when the string map is built.
 */
package com.britetix.moments.analytics.insights.findmyjabra.firsttime

import com.britetix.moments.analytics.insights.InsightEvent

class FindMyBritetixFirstTimeEnteredInsightEvent(
    private val productName: String,
    private val origin: Origin,
) : InsightEvent {

    override var name: String = "findMyBritetixFirstTimeEntered"

    companion object {
        private const val PRODUCT_NAME_KEY = "productName"
        private const val ORIGIN_KEY = "origin"
    }

    /**
     * key is the string written under the origin parameter; for example, MENU produces origin =
     * "menu".
     */
    enum class Origin(val key: String) {
        CARD("card"),
        MENU("menu"),
        WELCOME("welcome"),
    }

    /**
     * A new two-entry map is built on each read, taking origin.key rather than the enum name.
     */
    override val eventParams: Map<String, String> get() {
        return mapOf(
            PRODUCT_NAME_KEY to productName,
            ORIGIN_KEY to origin.key,
        )
    }
}
