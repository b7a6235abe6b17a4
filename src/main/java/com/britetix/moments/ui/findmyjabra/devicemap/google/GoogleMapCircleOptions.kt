/*
 * Collects circle settings into a single SDK CircleOptions object. Every setter writes into that
 * object and returns this so calls can be chained, and GoogleMap.addCircle later unwraps the
 * object through getCircleOptions.
 */
package com.britetix.moments.ui.findmyjabra.devicemap.google

import com.britetix.moments.ui.findmyjabra.devicemap.CircleOptions
import com.britetix.moments.ui.findmyjabra.devicemap.LatLng
import com.britetix.moments.ui.moments.utils.getColor

class GoogleMapCircleOptions : CircleOptions() {
    /**
     * One instance is shared by all setters and handed out live, so setter calls made after it is
     * retrieved still change it.
     */
    private val mCircleOptions = com.google.android.gms.maps.model.CircleOptions()
    override fun getCircleOptions(): Any {
        return mCircleOptions
    }

    override fun center(latLng: LatLng): CircleOptions {
        val newLatLng = com.google.android.gms.maps.model.LatLng(latLng.latitude, latLng.longitude)
        mCircleOptions.center(newLatLng)
        return this
    }

    override fun strokeColor(color: Int): CircleOptions {
        // The color passes through getColor before it reaches the SDK.
        mCircleOptions.strokeColor(getColor(color))
        return this
    }

    override fun strokeWidth(width: Float): CircleOptions {
        mCircleOptions.strokeWidth(width)
        return this
    }

    override fun fillColor(color: Int): CircleOptions {
        // The fill color goes through the same getColor conversion as the stroke color.
        mCircleOptions.fillColor(getColor(color))
        return this
    }

    override fun radius(radius: Double): CircleOptions {
        mCircleOptions.radius(radius)
        return this
    }

    override fun visible(visibility: Boolean): CircleOptions {
        mCircleOptions.visible(visibility)
        return this
    }
}
