/*
 * A named analytics result with optional string parameters, which insights hand to their listener
 * when fulfilled.
 */
package com.britetix.moments.analytics.insights

interface InsightEvent {
    var name: String
    val eventParams: Map<String, String>?
}
