/*
 * Wraps a Google MarkerOptions whose icon comes from the constructor, either a Bitmap or a
 * drawable resource id. Position and anchor are added through chained calls that return this.
 * GoogleMap.addMarker casts markerOptions back to the Google type.
 */
package com.britetix.moments.ui.findmyjabra.map.google

import android.graphics.Bitmap
import com.britetix.moments.ui.findmyjabra.map.LatLng
import com.britetix.moments.ui.findmyjabra.map.MarkerOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Google Maps implementation of [MarkerOptions].
 */
class GoogleMarkerOptions : MarkerOptions {

    /**
     * Typed as Google's MarkerOptions, which is the type the cast in GoogleMap.addMarker expects.
     */
    override val markerOptions =
        com.google.android.gms.maps.model.MarkerOptions()

    override fun position(position: LatLng): MarkerOptions {
        markerOptions.position(
            com.google.android.gms.maps.model.LatLng(
                position.latitude, position.longitude
            )
        )
        return this
    }

    /**
     * u and v are fractions of the icon's width and height. For example, (0.5f, 1f) places the
     * icon's bottom centre on the position.
     */
    override fun anchor(u: Float, v: Float): MarkerOptions {
        markerOptions.anchor(u, v)
        return this
    }

    constructor(bitmap: Bitmap) {
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
    }

    constructor(resourceId: Int) {
        markerOptions.icon(BitmapDescriptorFactory.fromResource(resourceId))
    }
}
