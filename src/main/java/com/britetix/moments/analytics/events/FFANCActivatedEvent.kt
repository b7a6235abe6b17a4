/*
 * Records an FF ANC activation for a product and firmware, tagged with where it started.
 */
package com.britetix.moments.analytics.events

class FFANCActivatedEvent(
    val productName: String,
    val firmwareVersion: String,
    val origin: Origin,
) : AnalyticsEvent() {
    @Suppress("EnumNaming")
    enum class Origin(val value: String) {
        ONBOARDING("onboarding"),
        WIDGET("widget"),
        PERSONALIZATION("personalization"),
        DISCOVER("discover"),
    }
    override val type: Type = Type.FF_ANC_ACTIVATED
}
