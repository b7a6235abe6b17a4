/*
 * Forwards each app-banner event to the listener as an AppBannerInsightEvent, copying its four
 * fields across unchanged.
 */
package com.britetix.moments.analytics.insights.appbanner

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class AppBannerInsight(
    private var listener: InsightListener,
    override var eventInterests: List<AnalyticsEvent.Companion.Type> = listOf(AnalyticsEvent.Companion.Type.APP_BANNER)
) : Insight {
    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // The cast below runs only after this type check. Events of other types are skipped
        // without any output.
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.APP_BANNER) {
            analyticsEvent as AppBannerEvent
            listener.onInsightFulfilled(
                AppBannerInsightEvent(
                    context = analyticsEvent.context,
                    productName = analyticsEvent.productName,
                    firmwareVersion = analyticsEvent.firmwareVersion,
                    state = analyticsEvent.state
                )
            )
        }
    }
}
