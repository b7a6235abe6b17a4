/*
 * Wraps an SDK marker behind the app's Marker type. Position, icon, tag and visibility writes go
 * straight to the SDK marker, while id and description are held on this wrapper.
 */
package com.britetix.moments.ui.findmyjabra.devicemap.google

import android.graphics.Bitmap
import android.os.Bundle
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.britetix.moments.ui.findmyjabra.devicemap.LatLng
import com.britetix.moments.ui.findmyjabra.devicemap.Marker

class GoogleMarker(private val mMarker: com.google.android.gms.maps.model.Marker) : Marker() {
    /**
     * The id is copied once at construction.
     */
    override var id: String = mMarker.id
    /**
     * The description lives only on this wrapper, so another wrapper around the same SDK marker
     * starts with an empty description.
     */
    override var description: String = ""

    override fun getMarker(): Any? {
        return mMarker
    }

    override fun setVisible(visible: Boolean) {
        mMarker.isVisible = visible
    }

    // Visibility is not read back from the underlying marker
    override fun isVisible(): Boolean {
        return false
    }

    override fun setTag(tag: Bundle?) {
        mMarker.tag = tag
    }

    override fun getTag(): Bundle? {
        // Any tag that is not a Bundle, including one set by other code, comes back as null.
        val tagData = mMarker.tag
        return if (tagData is Bundle) tagData else null
    }

    override fun getPosition(): LatLng {
        return LatLng(mMarker.position.latitude, mMarker.position.longitude)
    }

    override fun setPosition(latLng: LatLng) {
        mMarker.position = com.google.android.gms.maps.model.LatLng(latLng.latitude, latLng.longitude)
    }

    override fun setIcon(bitmap: Bitmap) {
        // The bitmap is turned into a new descriptor each time this is called.
        mMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
    }

    override fun remove() {
        mMarker.remove()
    }
}
