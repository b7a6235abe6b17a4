/*
 * Analytics event of type MOMENT_USED holding the used Moment, an optional provided Moment,
 * headset name and firmware; MomentUsedInsight reads it after casting.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type
import com.britetix.moments.ui.moments.test.models.Moment

class MomentUsedEvent(
    val moment: Moment,
    val providedMoment: Moment?,
    val headsetName: String,
    val firmwareVersion: String
) : AnalyticsEvent() {
    override val type: Type = Type.MOMENT_USED
}
