/*
 * Records a completed fit test for a product and firmware version.
 */
package com.britetix.moments.analytics.events

class FitTestCompletedEvent(
    val productName: String,
    val firmwareVersion: String,
) : AnalyticsEvent() {
    override val type: Type = Type.FIT_TEST_COMPLETED
}
