/*
 * Adapts a Google Maps marker to the app's Marker type. Position, icon, tag and visibility go
 * straight to the wrapped marker, and position is converted between the two LatLng types. The id
 * is read once when the wrapper is created, while description lives only in this wrapper.
 */
package com.britetix.moments.ui.findmyjabra.map.google

import android.graphics.Bitmap
import android.os.Bundle
import com.britetix.moments.ui.findmyjabra.map.LatLng
import com.britetix.moments.ui.findmyjabra.map.Marker
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker as MapMarker

/**
 * Google Maps implementation of [Marker].
 */
class GoogleMarker(private val mMarker: MapMarker) : Marker() {

    /**
     * Copied at construction, so every wrapper built around the same marker reports the same id.
     */
    override var id: String = mMarker.id!!

    /**
     * Kept only in this wrapper and never passed to the Google marker, so each new wrapper starts
     * with an empty description.
     */
    override var description: String? = ""

    override val marker: Any = mMarker

    override var position: LatLng
        set(position) {
        mMarker.setPosition(com.google.android.gms.maps.model.LatLng(position.latitude, position.longitude))
    }
        get() {
        return mMarker.position.let { LatLng(it.latitude, it.longitude) }
    }

    override fun setIcon(bitmap: Bitmap) {
        mMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
    }

    override var tag: Bundle?
        get() {
        // Returns null when the stored tag is missing or is not a Bundle.
        return mMarker.tag as? Bundle
    }

        set(bundle) {
        mMarker.setTag(bundle)
    }

    override var isVisible: Boolean
        set(visible) {
        mMarker.setVisible(visible)
    }

        get() {
        return false
    }

    override fun remove() {
        mMarker.remove()
    }
}
