/*
 * Holds the figures from one finished quick start guide session and exposes them as the
 * string-to-string parameter map of an insight named quickStartGuideUsed. The two enums turn where
 * the guide was opened and where it was closed into the fixed strings written into that map.
 */
package com.britetix.moments.analytics.insights.quickstartguide

import com.britetix.moments.analytics.insights.InsightEvent

// Created when quick start guide is closed
class QuickStartGuideUsedInsightEvent(
    private val productName: String,
    private val duration: Int,
    private val openedFrom: OpenedFrom,
    private val totalNumberOfHotspots: Int,
    private val uniqueHotspotsTapped: Int,
    private val goToTopTapped: Boolean,
    private val closedFrom: ClosedFrom,
) : InsightEvent {
    override var name: String = "quickStartGuideUsed"
    /**
     * Rebuilt on each read. Numbers become decimal text and the boolean becomes "true" or "false".
     * Duration is the seconds value computed by QuickStartGuideUsedInsight.
     */
    override val eventParams: Map<String, String>
        get() = mapOf(
            PRODUCT_NAME_KEY to productName,
            DURATION_KEY to duration.toString(),
            OPENED_FROM_KEY to openedFrom.key,
            TOTAL_NUMBER_OF_HOTSPOTS_KEY to totalNumberOfHotspots.toString(),
            UNIQUE_HOTSPOTS_TAPPED_KEY to uniqueHotspotsTapped.toString(),
            GO_TO_TOP_TAPPED_KEY to goToTopTapped.toString(),
            CLOSED_FROM_KEY to closedFrom.key,
        )

    /**
     * Parameter names used as keys in eventParams. They are public, so other code can read values
     * by these names.
     */
    companion object {
        const val PRODUCT_NAME_KEY = "productName"
        const val DURATION_KEY = "duration"
        const val OPENED_FROM_KEY = "openedFrom"
        const val TOTAL_NUMBER_OF_HOTSPOTS_KEY = "totalNumberOfHotspots"
        const val UNIQUE_HOTSPOTS_TAPPED_KEY = "uniqueHotspotsTapped"
        const val GO_TO_TOP_TAPPED_KEY = "goToTopTapped"
        const val CLOSED_FROM_KEY = "closedFrom"
    }

    /**
     * Each constant carries the string written under the openedFrom key.
     */
    enum class OpenedFrom(val key: String) {
        ONBOARDING("onBoarding"),
        MENU("menu"),
        DISCOVER_CARD("discoverCard"),
        HEADSET("headset")
    }

    /**
     * Each constant carries the string written under the closedFrom key.
     */
    enum class ClosedFrom(val key: String) {
        SKIP_BUTTON("skipButton"),
        DONE_BUTTON("doneButton"),
        OTHER("other")
    }
}
