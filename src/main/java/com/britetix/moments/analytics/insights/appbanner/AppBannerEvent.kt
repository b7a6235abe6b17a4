/*
 * Analytics event for an app-banner interaction. It is typed APP_BANNER so that AppBannerInsight
 * picks it up and casts it.
 */
package com.britetix.moments.analytics.insights.appbanner

import com.britetix.moments.analytics.events.AnalyticsEvent

class AppBannerEvent(
    val context: AppBannerContext,
    val productName: String,
    val firmwareVersion: String,
    val state: AppBannerState
) : AnalyticsEvent() {
    override val type: AnalyticsEvent.Companion.Type = AnalyticsEvent.Companion.Type.APP_BANNER
}
