// Stands for com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions of com.mapbox.maps:android (not
// served): what a new circle gets.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.geojson.Point

class CircleAnnotationOptions {
    var point: Point? = null
        private set
    /**
     * Mapbox stores this colour as a string after conversion; this stub keeps the given Int.
     */
    var circleColor: Int? = null
        private set
    var circleStrokeColor: Int? = null
        private set
    var circleStrokeWidth: Double? = null
        private set
    var radius: Double? = null
        private set

    fun withPoint(point: Point) = apply { this.point = point }
    fun withCircleColor(color: Int) = apply { this.circleColor = color }
    fun withCircleStrokeColor(color: Int) = apply { this.circleStrokeColor = color }
    fun withCircleStrokeWidth(width: Double) = apply { this.circleStrokeWidth = width }
    fun withCircleRadius(radius: Double) = apply { this.radius = radius }
}
