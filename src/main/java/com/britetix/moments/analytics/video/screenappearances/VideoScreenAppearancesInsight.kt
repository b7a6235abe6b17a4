/*
 * Relays screen appearances: the insight lists one event type of interest, and onEvent converts a
 * matching VideoScreenAppearancesEvent into a VideoScreenAppearancesInsightEvent holding its
 * screen and product name, which is then handed to the listener.
 */
package com.britetix.moments.analytics.video.screenappearances

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.VideoScreenAppearancesEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class VideoScreenAppearancesInsight(private val listener: InsightListener) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> =
        listOf(AnalyticsEvent.Companion.Type.VIDEO_SCREEN_APPEARANCES)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // A non-matching event class is ignored, so the listener is not called.
        if (analyticsEvent is VideoScreenAppearancesEvent) {
            val event = VideoScreenAppearancesInsightEvent(
                screen = analyticsEvent.screen,
                productName = analyticsEvent.productName
            )
            listener.onInsightFulfilled(event)
        }
    }
}
