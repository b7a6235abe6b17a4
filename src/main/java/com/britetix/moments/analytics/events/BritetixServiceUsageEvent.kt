/*
 * Records two installed flags, assist and sportlife, as a BRITETIX_SERVICE_USAGE event.
 */
package com.britetix.moments.analytics.events

class BritetixServiceUsageEvent(
    val assistInstalled: Boolean,
    val sportlifeInstalled: Boolean
) : AnalyticsEvent() {
    override val type: Type
        get() = Type.BRITETIX_SERVICE_USAGE
}
