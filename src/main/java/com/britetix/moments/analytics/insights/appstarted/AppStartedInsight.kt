/*
 * Turns each AppStartedEvent into an AppStartedInsightEvent that carries the network country code
 * and the Play services flag, and hands it straight to the listener. Nothing is counted or stored
 * here.
 */
package com.britetix.moments.analytics.insights.appstarted

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.AppStartedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

/**
 * Analytics insight to track how many times the app have been started
 */
class AppStartedInsight(private val listener: InsightListener) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> = listOf(AnalyticsEvent.Companion.Type.APP_STARTED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Matching on the class rather than the type enum smart-casts the event, so events of
        // other classes are ignored without error.
        if (analyticsEvent is AppStartedEvent) {
            listener.onInsightFulfilled(
                AppStartedInsightEvent(analyticsEvent.networkCountryCode, analyticsEvent.hasGooglePlayServices)
            )
        }
    }
}
