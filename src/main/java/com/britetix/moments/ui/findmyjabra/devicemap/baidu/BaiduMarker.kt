/*
 * Wraps a single Baidu marker behind the app's Marker type, forwarding visibility, icon, removal
 * and position changes to it and keeping the tag in the marker's extraInfo Bundle. Positions set
 * here are converted to Baidu coordinates first.
 */
package com.britetix.moments.ui.findmyjabra.devicemap.baidu

import android.graphics.Bitmap
import android.os.Bundle
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.britetix.moments.ui.findmyjabra.devicemap.LatLng
import com.britetix.moments.ui.findmyjabra.devicemap.Marker

class BaiduMarker(
    private val mMarker: com.baidu.mapapi.map.Marker,
    private val converter: Converter
) : Marker() {

    override fun setVisible(visible: Boolean) {
        mMarker.isVisible = visible
    }

    /**
     * Captured once from the Baidu marker when the wrapper is built.
     */
    override var id: String = mMarker.id
    override var description: String = ""

    override fun isVisible(): Boolean {
        return false
    }

    override fun getTag(): Bundle? {
        return mMarker.extraInfo
    }

    override fun setTag(tag: Bundle?) {
        mMarker.extraInfo = tag
    }

    override fun getMarker(): Any? {
        return mMarker
    }

    override fun setPosition(latLng: LatLng) {
        mMarker.setPosition(converter.toBaiduLatLng(latLng))
    }

    override fun getPosition(): LatLng {
        return LatLng(mMarker.position.latitude, mMarker.position.longitude)
    }

    override fun setIcon(bitmap: Bitmap) {
        mMarker.icon = BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override fun remove() {
        mMarker.remove()
    }
}
