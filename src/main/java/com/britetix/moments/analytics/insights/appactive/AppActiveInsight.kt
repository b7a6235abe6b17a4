/*
 * Measures one foreground period. A foreground event stores the current time, and the next
 * background event reports the whole seconds since then and clears the stored time.
 */
package com.britetix.moments.analytics.insights.appactive

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.AppBackgroundedEvent
import com.britetix.moments.analytics.events.AppForegroundedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class AppActiveInsight(
    private val listener: InsightListener
) : Insight {
    /**
     * Null whenever no foreground period is open, which is at the start and after each background
     * event.
     */
    private var appEnteredForegroundTime: LocalDateTime? = null

    override var eventInterests: List<AnalyticsEvent.Companion.Type> = listOf(
        AnalyticsEvent.Companion.Type.APP_FOREGROUNDED,
        AnalyticsEvent.Companion.Type.APP_BACKGROUNDED
    )

    private fun reset() {
        appEnteredForegroundTime = null
    }

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        when (analyticsEvent) {
            is AppForegroundedEvent -> {
                // A second foreground event without a background event in between overwrites this
                // time, so only the latest start counts.
                appEnteredForegroundTime = LocalDateTime.now()
            }
            is AppBackgroundedEvent -> {
                // A background event with no open start emits nothing. For example, foreground at
                // 10:00:00.4 and background at 10:01:30.2 gives 89, because partial seconds are
                // dropped.
                appEnteredForegroundTime?.let {
                    val secondsInForeground = ChronoUnit.SECONDS.between(it, LocalDateTime.now())
                    listener.onInsightFulfilled(AppActiveInsightEvent(secondsInForeground))
                }
                reset()
            }
        }
    }
}
