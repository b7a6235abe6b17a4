/*
 * Records an FF ANC personalization with integer balance and level, product and firmware.
 */
package com.britetix.moments.analytics.events

class FFANCPersonalizedEvent(
    val productName: String,
    val firmwareVersion: String,
    val balance: Int,
    val level: Int,
) : AnalyticsEvent() {
    override val type: Type = Type.FF_ANC_PERSONALIZED
}
