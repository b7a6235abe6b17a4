/*
 * Records a click on a quick start guide hotspot by carrying the QsgHotspot itself.
 */
package com.britetix.moments.analytics.events

import com.britetix.moments.quickstartguide.QsgHotspot

class QsgHotspotClickedEvent(
    val qsgHotspot: QsgHotspot
) : AnalyticsEvent() {
    override val type: Type
        get() = Type.QSG_HOTSPOT_CLICKED
}
