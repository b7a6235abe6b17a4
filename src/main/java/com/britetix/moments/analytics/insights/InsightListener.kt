/*
 * Callback that insights notify with a finished InsightEvent or an updated Insight.
 */
package com.britetix.moments.analytics.insights

import java.io.Serializable

interface InsightListener : Serializable {
    fun onInsightFulfilled(event: InsightEvent)
    fun onInsightUpdated(insight: Insight)
}
