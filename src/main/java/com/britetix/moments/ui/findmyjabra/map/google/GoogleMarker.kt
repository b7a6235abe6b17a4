package com.britetix.moments.ui.findmyjabra.map.google

import android.graphics.Bitmap
import android.os.Bundle
import com.britetix.moments.ui.findmyjabra.map.LatLng
import com.britetix.moments.ui.findmyjabra.map.Marker
import unnamed.IconFactory
import unnamed.MapMarker

/**
 * Google Maps implementation of [Marker].
 */
class GoogleMarker(private val mMarker: MapMarker) : Marker() {

    /**
     * Captured once at construction; reassigning it does not change the wrapped marker.
     */
    override var id: String = mMarker.id

    /**
     * Held only by this wrapper, so another wrapper around the same marker starts with an empty
     * description.
     */
    override var description: String = ""

    override val marker: Any = mMarker

    override fun setPosition(position: LatLng) {
        mMarker.setPosition(com.google.android.gms.maps.model.LatLng(position.latitude, position.longitude))
    }

    override fun getPosition(): LatLng {
        return mMarker.position.let { LatLng(it.latitude, it.longitude) }
    }

    override fun setIcon(bitmap: Bitmap) {
        mMarker.setIcon(IconFactory.fromBitmap(bitmap))
    }

    override fun getTag(): Bundle? {
        // A tag of any type other than Bundle reads back as null.
        return mMarker.tag as? Bundle
    }

    override fun setTag(bundle: Bundle?) {
        mMarker.setTag(bundle)
    }

    override fun setVisible(visible: Boolean) {
        mMarker.setVisible(visible)
    }

    override fun isVisible(): Boolean {
        return false
    }

    override fun remove() {
        mMarker.remove()
    }
}
