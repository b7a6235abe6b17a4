/*
 * Builds a CircleAnnotationOptions through the CircleOptions builder interface. Each setter writes
 * into one options object and returns this, so calls chain. circleOptions exposes that same object
 * untyped, and MapBoxMap.addCircle casts it back to read the point and radius.
 */
package com.britetix.moments.ui.findmyjabra.map.mapbox

import com.britetix.moments.ui.findmyjabra.map.CircleOptions
import com.britetix.moments.ui.findmyjabra.map.LatLng
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions

class MapBoxCircleOptions : CircleOptions() {
    private val mCircleOptions = CircleAnnotationOptions()
    override val circleOptions: Any = mCircleOptions

    override fun center(center: LatLng): CircleOptions {
        // Longitude goes first in Point.fromLngLat.
        mCircleOptions.withPoint(Point.fromLngLat(center.longitude, center.latitude))
        return this
    }

    override fun fillColor(color: Int): CircleOptions {
        mCircleOptions.withCircleColor(color)
        return this
    }

    override fun strokeColor(color: Int): CircleOptions {
        mCircleOptions.withCircleStrokeColor(color)
        return this
    }

    override fun strokeWidth(width: Float): CircleOptions {
        // The annotation options take the stroke width as a Double.
        mCircleOptions.withCircleStrokeWidth(width.toDouble())
        return this
    }

    override fun radius(radius: Double): CircleOptions {
        mCircleOptions.withCircleRadius(radius)
        return this
    }

    override fun visible(visible: Boolean): CircleOptions {
        return this
    }
}
