/*
 * Converts each in-call settings panel usage event into an InCallSettingsPanelUsedInsightEvent and
 * passes it to the listener at once. No state is kept between events, so every matching event
 * yields one report.
 */
package com.britetix.moments.analytics.insights.incallpanel

import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.events.InCallSettingsPanelUsedEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class InCallSettingsPanelUsedInsight(
    private var listener: InsightListener,
) : Insight {
    override var eventInterests = listOf(AnalyticsEvent.Companion.Type.IN_CALL_SETTINGS_PANEL_USED)

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        if (analyticsEvent.type == AnalyticsEvent.Companion.Type.IN_CALL_SETTINGS_PANEL_USED) {
            // The cast lets the following lines read productName, firmwareVersion and settingName.
            // Events of other types fall through the if and are ignored.
            analyticsEvent as InCallSettingsPanelUsedEvent
            listener.onInsightFulfilled(
                InCallSettingsPanelUsedInsightEvent(
                    productName = analyticsEvent.productName,
                    firmwareVersion = analyticsEvent.firmwareVersion,
                    settingName = analyticsEvent.settingName,
                ),
            )
        }
    }
}
