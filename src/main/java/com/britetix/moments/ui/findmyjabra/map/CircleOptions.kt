/*
 * Builder for circles: each setter returns a CircleOptions so calls can be chained, and
 * circleOptions exposes the library object they configure.
 */
package com.britetix.moments.ui.findmyjabra.map

import com.britetix.moments.R

abstract class CircleOptions {

    val CIRCLE_STROKE_WIDTH = 2.0f
    /**
     * This is a color resource id, not a color value, so it must be resolved before it is passed
     * to fillColor.
     */
    val FILL_COLOR = R.color.britetix_yellow_transparent30
    val CIRCLE_RADIUS = 28

    abstract val circleOptions: Any

    abstract fun center(center: LatLng): CircleOptions

    abstract fun radius(radius: Double): CircleOptions

    abstract fun visible(visible: Boolean): CircleOptions

    abstract fun strokeWidth(width: Float): CircleOptions

    abstract fun strokeColor(color: Int): CircleOptions

    abstract fun fillColor(color: Int): CircleOptions
}
