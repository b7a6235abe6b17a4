/*
 * Adapts a Google Maps circle to the app's map-neutral Circle type. Each property reads from or
 * writes straight to the wrapped circle, so a change shows on the map at once and no state is
 * copied here. Only the center needs conversion between the app's LatLng and Google's LatLng, in
 * both directions.
 */
package com.britetix.moments.ui.findmyjabra.map.google

import com.britetix.moments.ui.findmyjabra.map.Circle
import com.britetix.moments.ui.findmyjabra.map.LatLng
import com.google.android.gms.maps.model.Circle as MapCircle

/**
 * Google Maps implementation of [Circle].
 */
class GoogleCircle(
    private val mCircle: MapCircle
) : Circle() {

    /**
     * Hands out the wrapped Google circle typed as Any, so callers that need the Google object
     * must cast it back.
     */
    override val circle: Any
        get() = mCircle

    override var center: LatLng
        get() = mCircle.center.let { LatLng(it.latitude, it.longitude) }
        set(value) {
            mCircle.setCenter(com.google.android.gms.maps.model.LatLng(value.latitude, value.longitude))
        }

    override var radius: Double
        get() = mCircle.radius
        set(value) {
            mCircle.setRadius(value)
        }

    override var isVisible: Boolean
        get() = mCircle.isVisible
        set(value) {
            mCircle.setVisible(value)
        }

    override var strokeColor: Int
        get() = mCircle.strokeColor
        set(value) {
            mCircle.setStrokeColor(value)
        }

    override var fillColor: Int
        get() = mCircle.fillColor
        set(value) {
            mCircle.setFillColor(value)
        }

    override fun remove() {
        mCircle.remove()
    }
}
