/*
 * Records that the quick start guide was closed, with the place it was closed from.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.insights.quickstartguide.QuickStartGuideUsedInsightEvent

class QsgClosedEvent(
    val closedFrom: QuickStartGuideUsedInsightEvent.ClosedFrom
) : AnalyticsEvent() {
    override val type: Type
        get() = Type.QSG_CLOSED
}
