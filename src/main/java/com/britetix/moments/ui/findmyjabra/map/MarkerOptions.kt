/*
 * Chainable marker builder; anchor sets which point of the icon sits at position.
 */
package com.britetix.moments.ui.findmyjabra.map

abstract class MarkerOptions {

    abstract val markerOptions: Any

    abstract fun position(position: LatLng): MarkerOptions

    abstract fun anchor(u: Float, v: Float): MarkerOptions
}
