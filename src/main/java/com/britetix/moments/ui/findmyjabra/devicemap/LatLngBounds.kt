/*
 * Collects points in insertion order, keeping duplicates, in a public mutable list.
 */
package com.britetix.moments.ui.findmyjabra.devicemap

class LatLngBounds {

    val points = mutableListOf<LatLng>()

    fun include(latLng: LatLng) {
        points.add(latLng)
    }
}
