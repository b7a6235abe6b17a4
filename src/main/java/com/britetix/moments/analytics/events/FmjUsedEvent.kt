/*
 * Analytics event for a single use, carrying product name, connection state and usage kind, and
 * tagged FIND_MY_BRITETIX_USED so consumers can dispatch on its type.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.events.AnalyticsEvent.Companion.Type
import com.britetix.moments.analytics.insights.findmyjabra.used.FindMyBritetixUsedInsightEvent

class FmjUsedEvent(
    val productName: String,
    val connectionState: FindMyBritetixUsedInsightEvent.ConnectionState,
    val usageType: UsageType,
) : AnalyticsEvent() {

    override val type: Type = Type.FIND_MY_BRITETIX_USED

    enum class UsageType {
        MAP, MAP_MARKER, SOUND
    }
}
