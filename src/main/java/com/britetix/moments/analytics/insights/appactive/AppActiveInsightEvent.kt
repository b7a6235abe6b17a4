/*
 * Reports one foreground duration under the name "appActive", with the seconds written as a
 * decimal string under the key below.
 */
package com.britetix.moments.analytics.insights.appactive

import com.britetix.moments.analytics.insights.InsightEvent

class AppActiveInsightEvent(
    private val durationInSeconds: Long
) : InsightEvent {
    override var name: String = "appActive"

    override val eventParams: Map<String, String>
        get() = mapOf(
            DURATION_IN_SECONDS_KEY to durationInSeconds.toString()
        )

    companion object {
        const val DURATION_IN_SECONDS_KEY = "durationInSeconds"
    }
}
