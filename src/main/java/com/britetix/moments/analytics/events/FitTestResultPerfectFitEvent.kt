/*
 * Records a perfect fit test result for a product and firmware version.
 */
package com.britetix.moments.analytics.events

class FitTestResultPerfectFitEvent(
    val productName: String,
    val firmwareVersion: String
) : AnalyticsEvent() {
    override val type: Type
        get() = Type.FIT_TEST_RESULT_PERFECT_FIT
}
