// Stands for com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions of com.mapbox.maps:android (not
// served): what a new marker gets.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.Point

/**
 * Holds only position, icon bitmap and size; the real class offers many more options.
 */
class PointAnnotationOptions {
    var point: Point? = null
        private set
    var iconImageBitmap: Bitmap? = null
        private set
    var iconSize: Double? = null
        private set

    fun withPoint(point: Point) = apply { this.point = point }
    fun withIconImage(bitmap: Bitmap) = apply { this.iconImageBitmap = bitmap }
    fun withIconSize(iconSize: Double) = apply { this.iconSize = iconSize }
}
