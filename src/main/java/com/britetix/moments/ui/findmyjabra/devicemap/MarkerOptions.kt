/*
 * Marker setup; position and anchor return options, so calls can be chained.
 */
package com.britetix.moments.ui.findmyjabra.devicemap

abstract class MarkerOptions {
    abstract fun position(position: LatLng): MarkerOptions
    abstract fun anchor(u: Float, v: Float): MarkerOptions
    abstract fun getMarkerOptions(): Any
}
