/*
 * Forwards each CONNECTION_ERROR event to the listener as an
 * ErrorHeadsetConnectionFailedInsightEvent built from the event's error key, message and
 * additional details. Other event types produce nothing.
 */
package com.britetix.moments.analytics.insights.connectionerror

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.ConnectionErrorEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class ErrorHeadsetConnectionFailedInsight(
    private var listener: InsightListener
) : Insight {

    override var eventInterests: List<AnalyticsEvent.Companion.Type> = listOf(AnalyticsEvent.Companion.Type.CONNECTION_ERROR)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.CONNECTION_ERROR) {
            // The type check does not guard this cast, so a CONNECTION_ERROR event of another
            // class throws ClassCastException.
            val connectionErrorEvent = analyticsEvent as ConnectionErrorEvent
            listener.onInsightFulfilled(ErrorHeadsetConnectionFailedInsightEvent(connectionErrorEvent.errorKey, connectionErrorEvent.errorMessage, connectionErrorEvent.errorAdditionalDetails))
        }
    }
}
