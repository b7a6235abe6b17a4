/*
 * Measures the distance between two points; the unit is set by each implementation.
 */
package com.britetix.moments.ui.findmyjabra.map

interface Distance {
    fun between(point1: LatLng, point2: LatLng): Float
}
