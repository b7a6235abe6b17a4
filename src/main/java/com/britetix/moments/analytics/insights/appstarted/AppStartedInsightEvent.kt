/*
 * Holds the fields of one app start and exposes them as string parameters under the event name
 * appStarted.
 */
package com.britetix.moments.analytics.insights.appstarted

import com.britetix.moments.analytics.insights.InsightEvent

class AppStartedInsightEvent(
    private val networkCountryCode: String,
    private val hasGooglePlayServices: Boolean
) : InsightEvent {

    override var name: String = "appStarted"

    /**
     * A new map is built on every read, and the flag becomes "true" or "false" through toString.
     */
    override val eventParams: Map<String, String> get() = mutableMapOf(
        Companion.COUNTRY_CODE_KEY to networkCountryCode,
        Companion.PLAY_SERVICES_KEY to hasGooglePlayServices.toString()
    )

    companion object {
        const val COUNTRY_CODE_KEY = "networkCountryCode"
        const val PLAY_SERVICES_KEY = "hasGooglePlayServices"
    }
}
