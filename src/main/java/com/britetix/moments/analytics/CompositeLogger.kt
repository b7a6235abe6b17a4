/*
 * Passes each call to up to two optional loggers, first and then second, and skips any slot that
 * is null. Both slots are vars, so they can be reassigned after construction.
 */
package com.britetix.moments.analytics

import com.britetix.moments.analytics.insights.InsightEvent

class CompositeLogger(var first: AnalyticsLogger? = null, var second: AnalyticsLogger? = null) : AnalyticsLogger {
    override fun logEvent(event: InsightEvent) {
        first?.logEvent(event)
        second?.logEvent(event)
    }

    override fun setUserProperty(key: String, value: String) {
        first?.setUserProperty(key, value)
        second?.setUserProperty(key, value)
    }
}
