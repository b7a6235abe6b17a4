/*
 * Builds SDK MarkerOptions for GoogleMap.addMarker. Either constructor sets the icon, from a
 * drawable resource or from a bitmap. position and anchor then write into the same options object
 * and return this for chaining.
 */
package com.britetix.moments.ui.findmyjabra.devicemap.google

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.britetix.moments.ui.findmyjabra.devicemap.LatLng
import com.britetix.moments.ui.findmyjabra.devicemap.MarkerOptions
import com.google.android.gms.maps.model.MarkerOptions as GMOptions

class GoogleMarkerOptions : MarkerOptions {
    /**
     * Initialized before either constructor body runs, so the icon call always has an object to
     * write into.
     */
    private val markerOptions: GMOptions = com.google.android.gms.maps.model.MarkerOptions()

    constructor(drawableResId: Int) : super() {
        markerOptions.icon(BitmapDescriptorFactory.fromResource(drawableResId))
    }

    /**
     * Returns the live object itself, which addMarker casts back to the SDK type.
     */
    override fun getMarkerOptions(): GMOptions {
        return markerOptions
    }

    override fun position(latLng: LatLng): MarkerOptions {
        markerOptions.position(com.google.android.gms.maps.model.LatLng(latLng.latitude, latLng.longitude))
        return this
    }

    /**
     * u and v are fractions of the icon's width and height, with 0,0 at the top-left corner.
     */
    override fun anchor(u: Float, v: Float): MarkerOptions {
        markerOptions.anchor(u, v)
        return this
    }

    constructor(bitmap: Bitmap) : super() {
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
    }
}
