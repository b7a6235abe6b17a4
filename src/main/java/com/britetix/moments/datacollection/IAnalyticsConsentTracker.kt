/*
 * Records reads of the three explanation pages, and each opt-in choice together with its
 * first-time flag.
 */
package com.britetix.moments.datacollection

interface IAnalyticsConsentTracker {
    fun statisticsRead()

    fun necessaryDataRead()

    fun privacyPolicyRead()

    fun track(optIn: Boolean, isFirstTime: Boolean)
}
