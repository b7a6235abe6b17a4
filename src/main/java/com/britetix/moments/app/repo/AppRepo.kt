package com.britetix.moments.app.repo

/**
 * Persisted app-level settings; each setter stores its value straight away.
 */
interface AppRepo {
    var appRated: Boolean
    fun timeSinceInstall(): Long
    var consentGivenForDataCollection: ConsentLevel
    /**
     * Nullable: callers must handle a country code that was never stored.
     */
    val countryCode: String?
    fun setCountryCode(code: String)
    var hasGooglePlayServices: Boolean
    /**
     * Whether the Alexa API key was received; legacy Alexa is offered only with it.
     */
    var hasAlexaApiKey: Boolean
    var languageCode: String
    val rateAppUrl: String?
    fun setRateAppUrl(url: String)
}
