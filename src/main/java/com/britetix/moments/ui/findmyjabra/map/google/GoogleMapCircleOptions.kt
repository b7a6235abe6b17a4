/*
 * Collects circle settings on one Google CircleOptions object through chained calls, each
 * returning this. GoogleMap.addCircle later casts circleOptions back to the Google type and passes
 * it to the map. Center coordinates are converted to Google's LatLng. Both colors are passed
 * through getColor before they are stored.
 */
package com.britetix.moments.ui.findmyjabra.map.google

import com.britetix.moments.ui.findmyjabra.map.CircleOptions
import com.britetix.moments.ui.findmyjabra.map.LatLng
import com.britetix.moments.ui.util.getColor

/**
 * Google Maps implementation of [CircleOptions].
 */
class GoogleMapCircleOptions : CircleOptions() {

    private val mCircleOptions = com.google.android.gms.maps.model.CircleOptions()

    /**
     * This is the same object the builder methods mutate, so the map sees every setting made
     * before addCircle.
     */
    override val circleOptions: Any = mCircleOptions

    /**
     * Later calls overwrite earlier ones. For example, center(a).center(b) leaves b as the center.
     */
    override fun center(center: LatLng): CircleOptions {
        mCircleOptions.center(
            com.google.android.gms.maps.model.LatLng(
                center.latitude, center.longitude
            )
        )
        return this
    }

    override fun strokeWidth(width: Float): CircleOptions {
        mCircleOptions.strokeWidth(width)
        return this
    }

    override fun strokeColor(color: Int): CircleOptions {
        mCircleOptions.strokeColor(getColor(color))
        return this
    }

    override fun fillColor(color: Int): CircleOptions {
        mCircleOptions.fillColor(getColor(color))
        return this
    }

    override fun radius(radius: Double): CircleOptions {
        mCircleOptions.radius(radius)
        return this
    }

    override fun visible(visible: Boolean): CircleOptions {
        mCircleOptions.visible(visible)
        return this
    }
}
