/*
 * Turns each equalizer-selected analytics event into an insight event and passes it straight to
 * the listener. No state is kept between calls, so each matching event produces exactly one
 * report.
 */
package com.britetix.moments.analytics.insights.mysound

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.MySoundEqualizerSelectedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class MySoundEqualizerSelectedInsight(private val listener: InsightListener) : Insight {
    override var eventInterests: List<AnalyticsEvent.Companion.Type> = listOf(AnalyticsEvent.Companion.Type.MYSOUND_EQUALIZER_SELECTED)
    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        (analyticsEvent as? MySoundEqualizerSelectedEvent)?.run {
            listener.onInsightFulfilled(
                MySoundEqualizerSelectedInsightEvent(
                    productName = productName,
                    firmwareVersion = firmwareVersion,
                    preferredMusicEqualizer = preferredMusicEqualizer,
                ),
            )
        }
    }
}
