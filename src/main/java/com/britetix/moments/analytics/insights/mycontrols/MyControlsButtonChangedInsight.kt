/*
 * Turns each MyControls button change into an immediate fulfilment event and keeps no state
 * between events. onEvent copies the product, firmware, context, button, gesture and action into a
 * MyControlsButtonChangedInsightEvent and passes it to the listener.
 */
package com.britetix.moments.analytics.insights.mycontrols

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.MyControlsButtonChangedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class MyControlsButtonChangedInsight(
    private val listener: InsightListener,
) : Insight {

    override var eventInterests = listOf(AnalyticsEvent.Companion.Type.MYCONTROL_BUTTON_CHANGED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Filters by class rather than by type, so unrelated events are skipped instead of failing
        // a cast.
        if (analyticsEvent is MyControlsButtonChangedEvent) {
            val event = MyControlsButtonChangedInsightEvent(
                productName = analyticsEvent.productName,
                firmwareVersion = analyticsEvent.firmwareVersion,
                context = analyticsEvent.context,
                button = analyticsEvent.button,
                gesture = analyticsEvent.gesture,
                action = analyticsEvent.action
            )
            listener.onInsightFulfilled(event)
        }
    }
}
