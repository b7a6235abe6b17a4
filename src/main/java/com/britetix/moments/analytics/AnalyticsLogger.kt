/*
 * Contract for sinks that record insight events and user properties.
 */
package com.britetix.moments.analytics

import com.britetix.moments.analytics.insights.InsightEvent

interface AnalyticsLogger {
    fun logEvent(event: InsightEvent)
    fun setUserProperty(key: String, value: String)
}
