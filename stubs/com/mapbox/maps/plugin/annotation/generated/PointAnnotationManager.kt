// Stands for com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager of com.mapbox.maps:android (not
// served): holds the markers of a map and its click listeners (a map without tiles gets no taps by itself).
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.geojson.Point

class PointAnnotationManager internal constructor() {
    private var nextId = 0L
    private val clickListeners = mutableListOf<OnPointAnnotationClickListener>()

    val annotations = mutableListOf<PointAnnotation>()

    fun create(options: PointAnnotationOptions): PointAnnotation {
        val annotation = PointAnnotation(nextId++, options.point ?: Point.fromLngLat(0.0, 0.0), options.iconImageBitmap, options.iconSize)
        annotations += annotation
        return annotation
    }

    fun update(annotation: PointAnnotation) {
        val index = annotations.indexOfFirst { it.id == annotation.id }
        if (index >= 0) annotations[index] = annotation
    }

    fun deleteAll() {
        annotations.clear()
    }

    fun addClickListener(listener: OnPointAnnotationClickListener) {
        clickListeners += listener
    }

    fun removeClickListener(listener: OnPointAnnotationClickListener) {
        clickListeners -= listener
    }

    /** A tap on the annotation: the listeners are asked in order until one handles it. */
    fun click(annotation: PointAnnotation): Boolean = clickListeners.toList().any { it.onAnnotationClick(annotation) }
}
