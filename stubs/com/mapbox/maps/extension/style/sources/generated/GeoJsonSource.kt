// Stands for com.mapbox.maps.extension.style.sources.generated.GeoJsonSource of com.mapbox.maps:android (not
// served): a source holding one geometry; geoJsonSource builds it, addSource puts it on a Style.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Geometry
import com.mapbox.maps.Style

class GeoJsonSource(val sourceId: String) {
    var geometry: Geometry? = null
        private set

    fun geometry(geometry: Geometry) = apply { this.geometry = geometry }
}

fun geoJsonSource(id: String, block: GeoJsonSource.() -> Unit): GeoJsonSource = GeoJsonSource(id).apply(block)

fun addSource(style: Style, source: GeoJsonSource) {
    style.sources.removeAll { it.sourceId == source.sourceId }
    style.sources += source
}
