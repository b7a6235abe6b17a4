/*
 * Wraps a Mapbox point annotation in the app's Marker type, so map code can move the marker and
 * swap its icon. Position reads and writes go straight to the annotation's point, converting
 * between LatLng and GeoJSON Point.
 */
package com.britetix.moments.ui.findmyjabra.map.mapbox

import android.graphics.Bitmap
import android.os.Bundle

import com.britetix.moments.ui.findmyjabra.map.LatLng
import com.britetix.moments.ui.findmyjabra.map.Marker
import com.mapbox.geojson.Point

import com.mapbox.maps.plugin.annotation.generated.PointAnnotation

class MapBoxMarker(private val mMarker: PointAnnotation) : Marker() {

    /**
     * The id starts as the text of mMarker.id; setId changes only this field, so mMarker never
     * sees the new id.
     */
    override var id: String = mMarker.id.toString()
    override var description: String? = ""
    /**
     * Returns the wrapped PointAnnotation itself, typed as Any.
     */
    override val marker: Any = mMarker

    override var position: LatLng
        get() {
        // GeoJSON points hold longitude first, so each coordinate is read by name and not by
        // position.
        return LatLng(mMarker.point.latitude(), mMarker.point.longitude())
    }
        set(position) {
        // The order is swapped on the way in; for example, LatLng(55.6, 12.5) becomes
        // fromLngLat(12.5, 55.6).
        mMarker.point = Point.fromLngLat(position.longitude, position.latitude)
    }

    override fun remove() {
    }

    override var isVisible: Boolean
        set(isVisible) {
    }
        get() {
        return false
    }

    override var tag: Bundle?
        get() {
        return null
    }
        set(tag) {
    }

    override fun setIcon(icon: Bitmap) {
        mMarker.iconImageBitmap = icon
    }

}
