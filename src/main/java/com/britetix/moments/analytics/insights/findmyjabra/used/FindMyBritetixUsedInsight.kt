/*
 * Forwards each FIND_MY_BRITETIX_USED event to the listener straight away. It sends one insight
 * event, chosen by FindMyBritetixUsedInsightEvent.create from the event's usage type. The product
 * name and connection state are copied across.
 */
package com.britetix.moments.analytics.insights.findmyjabra.used

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.FindMyBritetixUsedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class FindMyBritetixUsedInsight(
    private val listener: InsightListener
) : Insight {

    override var eventInterests = listOf(AnalyticsEvent.Companion.Type.FIND_MY_BRITETIX_USED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Events of other types are ignored, even if they are delivered here.
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.FIND_MY_BRITETIX_USED) {
            // The cast relies on FIND_MY_BRITETIX_USED events always being FindMyBritetixUsedEvent;
            // anything else throws ClassCastException.
            val findMyBritetixUsedEvent = analyticsEvent as FindMyBritetixUsedEvent
            // The connection state is passed for every usage type, but create drops it for SOUND.
            listener.onInsightFulfilled(
                FindMyBritetixUsedInsightEvent.create(
                    productName = findMyBritetixUsedEvent.productName,
                    connectionState = findMyBritetixUsedEvent.connectionState,
                    usageType = findMyBritetixUsedEvent.usageType
                )
            )
        }
    }
}
