/*
 * Keeps the user's location marker in step with incoming location fixes. The first fix creates a
 * marker through the Map from a 100 by 100 drawable bitmap and reports its id, and later fixes
 * only move it. clear drops the reference, so the next fix creates a new marker.
 */
package com.britetix.moments.ui.findmyjabra.devicemap.baidu

import android.location.Location
import com.google.android.gms.maps.LocationSource
import com.britetix.moments.R
import com.britetix.moments.ui.findmyjabra.devicemap.Map
import com.britetix.moments.ui.findmyjabra.devicemap.Marker
import com.britetix.moments.ui.moments.utils.getVectorDrawableAsBitmap
import com.britetix.moments.ui.moments.utils.latLng

class LocationChangedListener(
    private val map: Map,
    private val onUserMarkerIdChanged: (String) -> Unit
) : LocationSource.OnLocationChangedListener {
    private var userMarker: Marker? = null

    override fun onLocationChanged(location: Location) {
        userMarker?.let {
            it.setPosition(location.latLng())
        } ?: run {
            createUserMarker(location)
        }
    }

    private fun createUserMarker(location: Location) {
        val bitmap = getVectorDrawableAsBitmap(R.drawable.blue_dot, 100, 100)
        // Throws if the vector drawable could not be turned into a bitmap.
        val options = map.createMarkerOptions(bitmap!!)
        options.position(location.latLng())
        userMarker = map.addMarker(options)
        userMarker?.let { marker ->
            onUserMarkerIdChanged.invoke(marker.id)
        }
    }

    fun clear() {
        userMarker = null
    }
}
