/*
 * Records a switch from a previous moment id to a new one on a headset, with firmware version and
 * the change origin.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.insights.moments.MomentChangedInsightEvent

class MomentChangedEvent(
    val previousMomentId: String,
    val momentId: String,
    val headsetName: String,
    val firmwareVersion: String,
    val origin: MomentChangedInsightEvent.Origin
) : AnalyticsEvent() {
    override val type: Type
        get() = Type.MOMENT_CHANGED
}
