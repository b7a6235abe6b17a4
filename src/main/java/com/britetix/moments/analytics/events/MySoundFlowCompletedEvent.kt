/*
 * Records a completed sound flow for a product and firmware version.
 */
package com.britetix.moments.analytics.events

class MySoundFlowCompletedEvent(
    val productName: String,
    val firmwareVersion: String
) : AnalyticsEvent() {
    override val type: Type
        get() = Type.MYSOUND_FLOW_COMPLETED
}
