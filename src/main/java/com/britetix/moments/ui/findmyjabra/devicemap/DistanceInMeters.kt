/*
 * Measures distance with Android's Location.distanceBetween, giving meters.
 */
package com.britetix.moments.ui.findmyjabra.devicemap

import android.location.Location

object DistanceInMeters : Distance {
    override fun between(point1: LatLng, point2: LatLng): Float {
        // distanceBetween puts the distance in index 0 and bearings in indices 1 and 2; only index
        // 0 is returned.
        val distance = floatArrayOf(1f, 1f, 1f)
        Location.distanceBetween(
            point1.latitude,
            point1.longitude,
            point2.latitude,
            point2.longitude,
            distance
        )
        return distance[0]
    }
}
