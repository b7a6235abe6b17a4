/*
 * Builds Baidu marker options behind the app's MarkerOptions type. The icon is chosen at
 * construction from a resource id or a bitmap, and position and anchor are set through chained
 * calls that return this. Positions are converted to Baidu coordinates before they are stored.
 */
package com.britetix.moments.ui.findmyjabra.devicemap.baidu

import android.graphics.Bitmap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.britetix.moments.ui.findmyjabra.devicemap.LatLng
import com.britetix.moments.ui.findmyjabra.devicemap.MarkerOptions

class BaiduMarkerOptions(private val converter: Converter) : MarkerOptions() {

    constructor(converter: Converter, drawableId: Int) : this(converter) {
        getMarkerOptions().icon(BitmapDescriptorFactory.fromResource(drawableId))
    }

    constructor(converter: Converter, bitmap: Bitmap) : this(converter) {
        getMarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bitmap))
    }

    /**
     * Although it is declared below them, this is initialized by the primary constructor, before
     * either secondary constructor body sets the icon.
     */
    private val markerOptions = com.baidu.mapapi.map.MarkerOptions()

    override fun getMarkerOptions(): com.baidu.mapapi.map.MarkerOptions {
        return markerOptions
    }

    override fun position(latLng: LatLng): MarkerOptions {
        getMarkerOptions().position(converter.toBaiduLatLng(latLng))
        return this
    }

    override fun anchor(anchorU: Float, anchorV: Float): MarkerOptions {
        getMarkerOptions().anchor(anchorU, anchorV)
        return this
    }
}
