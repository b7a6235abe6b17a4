/*
 * Engine-neutral handle to a drawn circle; circle holds the underlying library object as Any.
 */
package com.britetix.moments.ui.findmyjabra.map

abstract class Circle {
    abstract val circle: Any

    abstract var fillColor: Int

    abstract var radius: Double

    abstract var center: LatLng

    abstract var strokeColor: Int

    abstract var isVisible: Boolean

    abstract fun remove()
}
