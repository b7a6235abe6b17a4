/*
 * Builds Mapbox PointAnnotationOptions behind the app's MarkerOptions interface. The icon is fixed
 * at construction, from a bitmap or a drawable resource, and position() adds the point and returns
 * this so calls can chain.
 */
package com.britetix.moments.ui.findmyjabra.map.mapbox

import android.graphics.Bitmap

import com.britetix.moments.ui.findmyjabra.map.LatLng
import com.britetix.moments.ui.findmyjabra.map.MarkerOptions
import com.britetix.moments.ui.util.getDrawableAsBitmap
import com.mapbox.geojson.Point

import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions

class MapBoxMarkerOptions : MarkerOptions {
    override val markerOptions: PointAnnotationOptions = PointAnnotationOptions()

    constructor(bitmap: Bitmap) {
        markerOptions.withIconImage(bitmap)
    }

    constructor(resourceId: Int) {
        // When the resource gives no bitmap (null), the options stay without an icon and nothing
        // throws.
        getDrawableAsBitmap(resourceId)?.let {
            markerOptions.withIconImage(it)
        }
    }

    override fun anchor(u: Float, v: Float): MarkerOptions {
        return this
    }

    override fun position(position: LatLng): MarkerOptions {
        // Longitude goes first here, the reverse of LatLng's field order.
        markerOptions.withPoint(Point.fromLngLat(position.longitude, position.latitude))
        return this
    }
}
