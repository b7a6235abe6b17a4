/*
 * Abstracts the distance between two LatLng points as a Float.
 */
package com.britetix.moments.ui.findmyjabra.devicemap

interface Distance {
    fun between(point1: LatLng, point2: LatLng): Float
}
