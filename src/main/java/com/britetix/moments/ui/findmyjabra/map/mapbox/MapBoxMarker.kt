package com.britetix.moments.ui.findmyjabra.map.mapbox

import android.graphics.Bitmap
import android.os.Bundle

import com.britetix.moments.ui.findmyjabra.map.LatLng
import com.britetix.moments.ui.findmyjabra.map.Marker
import com.mapbox.geojson.Point

import unnamed.r29

class MapBoxMarker(private val mMarker: r29) : Marker() {

    /**
     * The id starts as the text of mMarker.b(); setId changes only this field, so mMarker never
     * sees the new id.
     */
    private var id: String = mMarker.b().toString()
    /**
     * The description is kept only here and never passed to mMarker.
     */
    private var description: String = ""
    private val marker: Any = mMarker

    override fun setId(id: String) {
        this.id = id
    }

    override fun getId(): String {
        return this.id
    }

    override fun getPosition(): LatLng {
        return LatLng(mMarker.q().latitude(), mMarker.q().longitude())
    }

    override fun setPosition(position: LatLng) {
        // Point.fromLngLat takes longitude first, the reverse of LatLng's order; swapping them
        // would misplace the marker.
        mMarker.t(Point.fromLngLat(position.longitude, position.latitude))
    }

    override fun remove() {
    }

    override fun setVisible(isVisible: Boolean) {
    }

    override fun isVisible(): Boolean {
        return false
    }

    override fun getTag(): Bundle? {
        return null
    }

    override fun setTag(tag: Bundle?) {
    }

    override fun getMarker(): Any {
        return marker
    }

    override fun setIcon(icon: Bitmap) {
        mMarker.s(icon)
    }

    override fun setDescription(title: String) {
        description = title
    }

    override fun getDescription(): String {
        return description
    }
}
