/*
 * Records a quick start click for the named product, under QUICK_START_CLICKED.
 */
package com.britetix.moments.analytics.events

class QuickStartClickedEvent(
    val productName: String
) : AnalyticsEvent() {
    override val type: Type
        get() = Type.QUICK_START_CLICKED
}
