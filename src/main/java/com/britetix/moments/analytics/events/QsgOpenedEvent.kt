/*
 * Records the opening of the quick start guide for a product and the place it was opened from.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.insights.quickstartguide.QuickStartGuideUsedInsightEvent

class QsgOpenedEvent(
    val productName: String,
    val openedFrom: QuickStartGuideUsedInsightEvent.OpenedFrom
) : AnalyticsEvent() {
    override val type: Type
        get() = Type.QSG_OPENED
}
