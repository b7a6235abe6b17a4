/*
 * Holds the x and y coordinates of a hotspot's centre as floats.
 */
package com.britetix.moments.quickstartguide

data class QsgHotspotLocation(val x: Float, val y: Float)
