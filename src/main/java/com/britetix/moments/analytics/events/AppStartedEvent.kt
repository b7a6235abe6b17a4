/*
 * Carries the network country code and Google Play services availability at app start.
 */
package com.britetix.moments.analytics.events

data class AppStartedEvent(
    val networkCountryCode: String,
    val hasGooglePlayServices: Boolean,
) : AnalyticsEvent() {
    override val type: Type = Type.APP_STARTED
}
