/*
 * Holds AVS endpoint and path constants and the current endpoint, which is cached in memory and
 * persisted through Alexa.preferences. A testing flag replaces the endpoint with a fixed URL.
 */
package com.britetix.moments.alexalib

import com.britetix.moments.R

object AlexaSettings {

    const val DEFAULT_ENDPOINT_NA = "https://avs-alexa-na.amazon.com"
    const val DEFAULT_ENDPOINT_EU = "https://avs-alexa-eu.amazon.com"
    const val API_VERSION = "/v20160207"
    const val ALEXA_SCOPE = "alexa:all"
    const val ALEXA_LOGIN_SCOPE = "alexa:voice_service:pre_auth"
    private var cachedEndpoint: String = ""
    const val DIRECTIVES_PATH = "/directives"
    const val EVENTS_PATH = "/events"
    const val PING_PATH = "/ping"

    private var testing = false

    @JvmStatic
    fun setTesting() {
        testing = true
    }

    fun getEndpoint(): String = if (testing) "http://www.google.com" else {
        // An empty cache triggers a read from preferences that falls back to the North America
        // endpoint. A null read stores an empty string, so the next call reads again.
        if (cachedEndpoint.isEmpty()) {
            cachedEndpoint = Alexa.preferences.getString(R.string.alexa_endpoint_preferences_key, DEFAULT_ENDPOINT_NA) ?: ""
        }
        cachedEndpoint
    }

    fun setEndpoint(newEndpoint: String) {
        cachedEndpoint = newEndpoint
        Alexa.preferences.setString(R.string.alexa_endpoint_preferences_key, newEndpoint)
    }
}
