/*
 * Collects points, duplicates included, for animateCamera to fit.
 */
package com.britetix.moments.ui.findmyjabra.map

class LatLngBounds {
    val points = mutableListOf<LatLng>()

    fun include(latLng: LatLng) {
        points += latLng
    }
}
