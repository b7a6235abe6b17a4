/*
 * Adapts a Google Maps SDK circle to the app's map-neutral Circle type. Each property reads and
 * writes straight through to the wrapped circle, converting between the app's LatLng and the SDK's
 * LatLng for the center.
 */
package com.britetix.moments.ui.findmyjabra.devicemap.google

import com.britetix.moments.ui.findmyjabra.devicemap.Circle
import com.britetix.moments.ui.findmyjabra.devicemap.LatLng

class GoogleCircle(private val mCircle: com.google.android.gms.maps.model.Circle) : Circle() {
    override fun remove() {
        mCircle.remove()
    }

    /**
     * A new LatLng is built on every read, so the circle moves only when this setter is called.
     */
    override var center: LatLng
        get() = LatLng(mCircle.center.latitude, mCircle.center.longitude)
        set(value) {
            mCircle.center = com.google.android.gms.maps.model.LatLng(value.latitude, value.longitude)
        }

    override var radius: Double
        get() = mCircle.radius
        set(value) {
            mCircle.radius = value
        }

    override var isVisible: Boolean
        get() = mCircle.isVisible
        set(value) {
            mCircle.isVisible = value
        }

    /**
     * Returns the wrapped SDK circle untyped, for callers that need the native object.
     */
    override fun getCircle(): Any {
        return mCircle
    }

    override var strokeColor: Int
        get() = mCircle.strokeColor
        set(value) {
            mCircle.strokeColor = value
        }
    override var fillColor: Int
        get() = mCircle.fillColor
        set(value) {
            mCircle.fillColor = value
        }
}
