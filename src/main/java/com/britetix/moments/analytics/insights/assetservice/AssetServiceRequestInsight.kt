/*
 * Passes the image id and duration of each AssetServiceRequestEvent to the listener as an
 * AssetServiceRequestInsightEvent. It sends one insight per event and does no aggregation.
 */
package com.britetix.moments.analytics.insights.assetservice

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.AssetServiceRequestEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

/**
 * Analytics insight to track how long it takes to get response from asset service.
 */
class AssetServiceRequestInsight(private val listener: InsightListener) : Insight {

    override var eventInterests: List<AnalyticsEvent.Companion.Type> = listOf(AnalyticsEvent.Companion.Type.ASSET_SERVICE_REQUEST)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // The class check smart-casts the event so the with block can read imageId and duration
        // directly; events of any other class are dropped.
        if (analyticsEvent is AssetServiceRequestEvent) {
            with(analyticsEvent) {
                listener.onInsightFulfilled(AssetServiceRequestInsightEvent(imageId, duration))
            }
        }
    }
}
