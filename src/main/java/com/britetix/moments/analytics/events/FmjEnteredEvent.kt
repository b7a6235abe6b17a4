/*
 * Records a first-time entry, tagged FMJ_FIRST_TIME_ENTERED, with the product name and an origin
 * enum nested in the matching insight event class.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.insights.findmyjabra.firsttime.FindMyBritetixFirstTimeEnteredInsightEvent

class FmjEnteredEvent(
    val productName: String,
    val origin: FindMyBritetixFirstTimeEnteredInsightEvent.Origin
) : AnalyticsEvent() {
    override val type: Type
        get() = Type.FMJ_FIRST_TIME_ENTERED
}
