/*
 * Data class recording whether the user opted in and whether this was the first time; equality and
 * hashing use only those two flags.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type

data class AnalyticsConsentEvent(
    val optIn: Boolean,
    val firstTime: Boolean
) : AnalyticsEvent() {
    override val type = Type.ANALYTICS_CONSENT
}
