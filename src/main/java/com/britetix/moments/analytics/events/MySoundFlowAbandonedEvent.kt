/*
 * Records the step at which the sound flow was abandoned and what triggered it, reusing the Step
 * and TriggeredBy enums of the insight event.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.insights.mysound.MySoundFlowAbandonedInsightEvent

class MySoundFlowAbandonedEvent(
    val productName: String,
    val firmwareVersion: String,
    val step: MySoundFlowAbandonedInsightEvent.Step,
    val triggeredBy: MySoundFlowAbandonedInsightEvent.TriggeredBy
) : AnalyticsEvent() {
    override val type: Type
        get() = Type.MYSOUND_FLOW_ABONDONED
}
