/*
 * Reports each revert of MyControls to defaults as an immediate fulfilment event carrying product,
 * firmware and context, with no state kept between events.
 */
package com.britetix.moments.analytics.insights.mycontrols

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.MyControlsRevertToDefaultEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class MyControlsRevertToDefaultInsight(
    private val listener: InsightListener,
) : Insight {

    override var eventInterests = listOf(AnalyticsEvent.Companion.Type.MYCONTROL_REVERT_TO_DEFAULT)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // The class check means events of other types are skipped, never cast. The listener is
        // told only of fulfilment, not of an update.
        if (analyticsEvent is MyControlsRevertToDefaultEvent) {
            val event = MyControlsRevertToDefaultInsightEvent(
                productName = analyticsEvent.productName,
                firmwareVersion = analyticsEvent.firmwareVersion,
                context = analyticsEvent.context
            )
            listener.onInsightFulfilled(event)
        }
    }
}
