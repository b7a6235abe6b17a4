/*
 * Combines a started and an ended activity widget event into one insight with product name,
 * firmware version, duration and step count. onEvent stores the latest start event and its
 * timestamp. A later end event reads them, computes the elapsed seconds, notifies the listener,
 * then clears the start so each pair is reported once. An end event that arrives with no stored
 * start produces nothing.
 */
package com.britetix.moments.analytics.insights.activitywidget

import com.britetix.moments.analytics.events.ActivityWidgetEndedEvent
import com.britetix.moments.analytics.events.ActivityWidgetStartedEvent
import com.britetix.moments.analytics.events.AnalyticsEvent
import com.britetix.moments.analytics.insights.Insight
import com.britetix.moments.analytics.insights.InsightListener

class ActivityWidgetUsedInsight(private val listener: InsightListener) : Insight {
    override var eventInterests = listOf(
        AnalyticsEvent.Companion.Type.ACTIVITY_WIDGET_STARTED,
        AnalyticsEvent.Companion.Type.ACTIVITY_WIDGET_ENDED
    )

    /**
     * Non-null only between a start and its matching end; a second start before an end replaces
     * the first.
     */
    private var startedEvent: ActivityWidgetStartedEvent? = null

    private var activityWidgetStartedTime: Long = 0

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        when {
            analyticsEvent.type == AnalyticsEvent.Companion.Type.ACTIVITY_WIDGET_STARTED -> {
                // The cast relies on the type tag matching the event class and throws
                // ClassCastException if they differ.
                val activityWidgetStartedEvent = analyticsEvent as ActivityWidgetStartedEvent
                activityWidgetStartedTime = activityWidgetStartedEvent.eventTimeInMillis
                startedEvent = activityWidgetStartedEvent
            }
            analyticsEvent.type ==
                AnalyticsEvent.Companion.Type.ACTIVITY_WIDGET_ENDED -> {
                val activityWidgetEndedEvent = analyticsEvent as ActivityWidgetEndedEvent
                // An end with no pending start is ignored, and so is a repeated end.
                if (startedEvent != null) {
                    // Integer division truncates: a start at 1,000 ms and an end at 62,500 ms give
                    // 61,500 / 1000 = 61 seconds.
                    val timeInSeconds = ((activityWidgetEndedEvent.eventTimeInMillis - activityWidgetStartedTime) / 1000).toInt()
                    val insightEvent = ActivityWidgetUsedInsightEvent(
                        startedEvent!!.productName,
                        startedEvent!!.firmwareVersion,
                        timeInSeconds,
                        activityWidgetEndedEvent.stepCount
                    )
                    listener.onInsightFulfilled(insightEvent)
                    startedEvent = null
                }
            }
        }
    }
}
