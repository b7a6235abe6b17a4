/*
 * Distance in meters, computed by Android's Location.distanceBetween.
 */
package com.britetix.moments.ui.findmyjabra.map

import android.location.Location

object DistanceInMeters : Distance {
    override fun between(point1: LatLng, point2: LatLng): Float {
        // Android writes the distance at index 0 and the bearings at indexes 1 and 2.
        val result = FloatArray(3) { 1f }
        Location.distanceBetween(
            point1.latitude,
            point1.longitude,
            point2.latitude,
            point2.longitude,
            result
        )

        return result[0]
    }
}
