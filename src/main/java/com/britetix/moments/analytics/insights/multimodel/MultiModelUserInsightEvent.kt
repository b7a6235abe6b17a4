/*
 * Fulfilment event for multi-model use; it carries no parameters.
 */
package com.britetix.moments.analytics.insights.multimodel

import com.britetix.moments.analytics.insights.InsightEvent

class MultiModelUserInsightEvent : InsightEvent {

    override var name = "multiModelUsage"
    override val eventParams: Map<String, String>?
        get() = null
}
