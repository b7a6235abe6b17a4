package com.britetix.moments.ui.findmyjabra.map.mapbox

import android.graphics.Bitmap

import com.britetix.moments.ui.findmyjabra.map.LatLng
import com.britetix.moments.ui.findmyjabra.map.MarkerOptions
import com.britetix.moments.ui.util.getDrawableAsBitmap
import com.mapbox.geojson.Point

import unnamed.u29

class MapBoxMarkerOptions : MarkerOptions {
    private val markerOptions: u29 = u29()

    constructor(bitmap: Bitmap) {
        getMarkerOptions().c(bitmap)
    }

    /**
     * If the resource gives no bitmap, no icon is set and no error is raised.
     */
    constructor(resourceId: Int) {
        getDrawableAsBitmap(resourceId)?.let {
            getMarkerOptions().c(it)
        }
    }

    override fun anchor(u: Float, v: Float): MarkerOptions {
        return this
    }

    override fun position(position: LatLng): MarkerOptions {
        // Point.fromLngLat takes longitude first, the reverse of LatLng's order.
        getMarkerOptions().d(Point.fromLngLat(position.longitude, position.latitude))
        return this
    }

    override fun getMarkerOptions(): u29 {
        return markerOptions
    }
}
