/*
 * Records whether the in-call widget was enabled or disabled for a product and firmware version.
 */
package com.britetix.moments.analytics.events

class InCallWidgetEnabledEvent(
    val productName: String,
    val firmwareVersion: String,
    val inCallWidgetEnabled: Boolean
) : AnalyticsEvent() {
    override val type: Type
        get() = Type.IN_CALL_WIDGET_ENABLED
}
