// Stands for com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager of com.mapbox.maps:android (not
// served): holds the circle annotations of a map.
package com.mapbox.maps.plugin.annotation.generated

class CircleAnnotationManager internal constructor() {
    val annotations = mutableListOf<CircleAnnotationOptions>()

    fun create(options: CircleAnnotationOptions): CircleAnnotationOptions {
        annotations += options
        return options
    }

    fun deleteAll() {
        annotations.clear()
    }
}
