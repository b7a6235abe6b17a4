// Stands for com.mapbox.maps.extension.style.layers.generated.CircleLayer of com.mapbox.maps:android (not served):
// circles drawn from a source, with their paint values.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.FilterableLayer
import com.mapbox.maps.extension.style.layers.Layer

class CircleLayer(layerId: String, val sourceId: String) : Layer(layerId), FilterableLayer {
    /**
     * Mapbox returns this colour as a string read from the style; this stub keeps the given Int.
     */
    var circleColor: Int? = null
        private set
    var circleStrokeColor: Int? = null
        private set
    var circleStrokeWidth: Double? = null
        private set
    var circleRadius: Expression? = null
        private set
    var filter: Expression? = null
        private set

    fun circleColor(color: Int) = apply { circleColor = color }
    fun circleStrokeColor(color: Int) = apply { circleStrokeColor = color }
    fun circleStrokeWidth(width: Double) = apply { circleStrokeWidth = width }
    fun circleRadius(radius: Expression) = apply { circleRadius = radius }
    override fun filter(filter: Expression) = apply { this.filter = filter }
}
