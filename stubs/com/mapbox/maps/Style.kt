// Stands for com.mapbox.maps.Style of com.mapbox.maps:android (not served): the layers and sources added to and
// removed from a loaded style (a style without tiles starts with none).
package com.mapbox.maps

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class Style {
    internal val layers = mutableListOf<Layer>()
    internal val sources = mutableListOf<GeoJsonSource>()

    val styleLayers: List<StyleObjectInfo>
        get() = layers.map { StyleObjectInfo(it.layerId, it.javaClass.simpleName) }

    val styleSources: List<StyleObjectInfo>
        get() = sources.map { StyleObjectInfo(it.sourceId, "geojson") }

    fun removeStyleLayer(layerId: String) {
        layers.removeAll { it.layerId == layerId }
    }

    fun removeStyleSource(sourceId: String) {
        sources.removeAll { it.sourceId == sourceId }
    }
}
