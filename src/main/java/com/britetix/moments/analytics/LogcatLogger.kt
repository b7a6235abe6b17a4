/*
 * Writes analytics events and user properties as readable lines through the app's log helper.
 */
package com.britetix.moments.analytics

import com.britetix.moments.analytics.insights.InsightEvent
import com.britetix.moments.ui.util.log

class LogcatLogger : AnalyticsLogger {
    override fun logEvent(event: InsightEvent) {
        // Puts each parameter on its own line inside braces. For example, a map {a=1} gives
        // "Analytics event: X\n {\n a: 1\n} ". An empty map gives "\n {\n} ", and null params add
        // nothing.
        val prettyParams = event.eventParams?.let { paramMap ->
            "\n {${paramMap.map { entry -> "\n ${entry.key}: ${entry.value}" }.joinToString(separator = "", postfix = "\n}")} "
        } ?: ""
        log("Analytics event: ${event.name}${prettyParams}")
    }

    override fun setUserProperty(key: String, value: String) {
        log("Analytics user property: $key = $value")
    }
}
