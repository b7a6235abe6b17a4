/*
 * Records how many quick start guide hotspots were loaded, as a single count.
 */
package com.britetix.moments.analytics.events

class QsgHotspotsLoadedEvent(
    val totalNumberOfHotspots: Int
) : AnalyticsEvent() {
    override val type: Type
        get() = Type.QSG_HOTSPOTS_LOADED
}
