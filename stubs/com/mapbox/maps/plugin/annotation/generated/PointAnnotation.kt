// Stands for com.mapbox.maps.plugin.annotation.generated.PointAnnotation of com.mapbox.maps:android (not served):
// a marker on the map (position and icon).
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.Point

class PointAnnotation internal constructor(val id: Long, var point: Point, var iconImageBitmap: Bitmap?, var iconSize: Double?) {
    val iconBitmap: Bitmap?
        get() = iconImageBitmap
}
