/*
 * Wraps a CircleAnnotation in the app's Circle type, converting between LatLng and the
 * annotation's Point. A null fill color, radius or stroke color reads back as 0. The underlying
 * annotation is exposed untyped through circle.
 */
package com.britetix.moments.ui.findmyjabra.map.mapbox

import com.britetix.moments.ui.findmyjabra.map.Circle
import com.britetix.moments.ui.findmyjabra.map.LatLng
import com.mapbox.geojson.Point
import unnamed.CircleAnnotation

class MapBoxCircle(private val mCircle: CircleAnnotation) : Circle() {

    override var center: LatLng
        get() = LatLng(mCircle.point.latitude(), mCircle.point.longitude())
        set(value) {
            // Point.fromLngLat takes longitude first, the reverse of LatLng's order.
            mCircle.point = Point.fromLngLat(value.longitude, value.latitude)
        }

    override val circle: Any
        get() = mCircle

    override fun remove() {
    }

    override var fillColor: Int
        get() = mCircle.fillColor ?: 0
        set(value) {
            mCircle.fillColor = value
        }

    override var radius: Double
        get() = mCircle.circleRadius ?: 0.0
        set(value) {
            mCircle.circleRadius = value
        }
    override var strokeColor: Int
        get() = mCircle.circleStrokeColor ?: 0
        set(value) {
            mCircle.circleStrokeColor = value
        }
    override var isVisible: Boolean
        get() = true
        set(_) {
        }
}
