// Stands for com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener of com.mapbox.maps:android
// (not served): told when a marker is tapped; true marks the tap as handled.
package com.mapbox.maps.plugin.annotation.generated

fun interface OnPointAnnotationClickListener {
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}
