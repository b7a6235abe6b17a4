/*
 * Records a fit test result that needs adjustment, with the product and firmware.
 */
package com.britetix.moments.analytics.events

class FitTestResultAdjustmentNeededEvent(
    val productName: String,
    val firmwareVersion: String,
) : AnalyticsEvent() {
    override val type: Type = Type.FIT_TEST_RESULT_ADJUSTMENT_NEEDED
}
