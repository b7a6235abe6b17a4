/*
 * Places a point at centerLocation that links to the page whose id equals pageId.
 */
package com.britetix.moments.quickstartguide

data class QsgHotspot(val centerLocation: QsgHotspotLocation, val pageId: String)
