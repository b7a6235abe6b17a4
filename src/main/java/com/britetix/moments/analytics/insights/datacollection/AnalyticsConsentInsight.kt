/*
 * Maps consent-related analytics events to insight events. A consent decision becomes an
 * AnalyticsConsentInsightEvent, and opening a read-more page becomes an
 * AnalyticsConsentPageReadInsightEvent labelled with one of the companion constants. onEvent
 * builds at most one insight for each event and passes it to the listener. Types outside the four
 * handled ones return without calling the listener.
 */
package com.britetix.moments.analytics.insights.datacollection

import com.britetix.moments.analytics.events.AnalyticsConsentEvent
import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightEvent
import com.britetix.moments.analytics.insights.InsightListener

class AnalyticsConsentInsight(
    private var listener: InsightListener,
    override var eventInterests: List<AnalyticsEvent.Companion.Type> = listOf(
        AnalyticsEvent.Companion.Type.ANALYTICS_CONSENT,
        AnalyticsEvent.Companion.Type.ANALYTICS_CONSENT_READ_MORE_REQUIRED,
        AnalyticsEvent.Companion.Type.ANALYTICS_CONSENT_READ_MORE_STATISTICS,
        AnalyticsEvent.Companion.Type.ANALYTICS_CONSENT_READ_MORE_PRIVACY_POLICY
    )
) : Insight {

    companion object {
        const val STATISTICS_READ = "Statistics read"
        const val NECESSARY_DATA_READ = "Necessary data read"
        const val PRIVACY_POLICY_READ = "Privacy Policy read"
    }

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        val event: InsightEvent
        when (analyticsEvent.type) {
            AnalyticsEvent.Companion.Type.ANALYTICS_CONSENT -> {
                val consentEvent = analyticsEvent as AnalyticsConsentEvent
                // For example, optIn true with firstTime false gives type opt-in and subtype
                // update.
                event = AnalyticsConsentInsightEvent(
                    if (consentEvent.optIn) ConsentType.OPT_IN else ConsentType.OPT_OUT,
                    if (consentEvent.firstTime) ConsentSubType.FIRST_TIME else ConsentSubType.UPDATE
                )
            }

            AnalyticsEvent.Companion.Type.ANALYTICS_CONSENT_READ_MORE_REQUIRED -> {
                event = AnalyticsConsentPageReadInsightEvent(
                    NECESSARY_DATA_READ
                )
            }
            AnalyticsEvent.Companion.Type.ANALYTICS_CONSENT_READ_MORE_STATISTICS -> {
                event = AnalyticsConsentPageReadInsightEvent(
                    STATISTICS_READ
                )
            }
            AnalyticsEvent.Companion.Type.ANALYTICS_CONSENT_READ_MORE_PRIVACY_POLICY -> {
                event = AnalyticsConsentPageReadInsightEvent(
                    PRIVACY_POLICY_READ
                )
            }
            else -> return
        }
        listener.onInsightFulfilled(event)
    }
}
