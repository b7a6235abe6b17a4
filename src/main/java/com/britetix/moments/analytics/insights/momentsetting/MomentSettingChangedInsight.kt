/*
 * Turns each moment-setting-changed analytics event into an insight event and hands it straight to
 * the listener. Only MOMENT_SETTING_CHANGED is declared in eventInterests, and onEvent also checks
 * the type itself, so any other event passed in is ignored. No state is kept between calls; each
 * matching event fulfils the insight at once.
 */
package com.britetix.moments.analytics.insights.momentsetting

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.MomentSettingChangedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightEvent
import com.britetix.moments.analytics.insights.InsightListener

class MomentSettingChangedInsight(private val listener: InsightListener) : Insight {

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        if (analyticsEvent is MomentSettingChangedEvent) {
            // The five fields are copied unchanged; origin becomes text only when the insight
            // event's params are read.
            listener.onInsightFulfilled(
                MomentSettingChangedInsightEvent(
                    momentId = analyticsEvent.momentId,
                    productName = analyticsEvent.productName,
                    firmwareVersion = analyticsEvent.firmwareVersion,
                    settingName = analyticsEvent.settingName,
                    origin = analyticsEvent.origin
                )
            )
        }
    }

    override var eventInterests: List<AnalyticsEvent.Companion.Type> =
        listOf(AnalyticsEvent.Companion.Type.MOMENT_SETTING_CHANGED)
}
