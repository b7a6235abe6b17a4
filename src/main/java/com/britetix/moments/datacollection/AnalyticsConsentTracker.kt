/*
 * Forwards data-collection consent actions to Analytics. A consent choice updates the
 * analytics_consent user property and logs a consent event, and each read-more action logs its own
 * event.
 */
package com.britetix.moments.datacollection

import com.britetix.moments.analytics.Analytics

class AnalyticsConsentTracker : IAnalyticsConsentTracker {
    override fun track(optIn: Boolean, isFirstTime: Boolean) {
        // The user property is set first, as the string true or false, before the consent event is
        // logged.
        Analytics.onUserPropertyChanged(
            "analytics_consent",
            optIn.toString(),
        )
        Analytics.logDataCollectionConsent(optIn, isFirstTime)
    }

    override fun necessaryDataRead() {
        Analytics.logDataCollectionReadMoreRequired()
    }

    override fun statisticsRead() {
        Analytics.logDataCollectionReadMoreStatistics()
    }

    override fun privacyPolicyRead() {
        Analytics.logDataCollectionReadMorePrivacy()
    }
}
