/*
 * Records a FindMyBritetix use with the product, the connection state from the insight event, and
 * the usage type.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.analytics.insights.findmyjabra.used.FindMyBritetixUsedInsightEvent

class FindMyBritetixUsedEvent(
    val productName: String,
    val connectionState: FindMyBritetixUsedInsightEvent.ConnectionState,
    val usageType: UsageType,
) : AnalyticsEvent() {
    override val type: Type = Type.FIND_MY_BRITETIX_USED
    /**
     * Tells apart use of the map, a map marker, or the sound.
     */
    enum class UsageType { MAP, MAP_MARKER, SOUND }
}
