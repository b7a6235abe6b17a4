// Stands for com.mapbox.maps.plugin.annotation.AnnotationPlugin of com.mapbox.maps:android (not served): the
// annotation managers of one map view; createAnnotationApi gives the view's plugin.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import java.util.WeakHashMap

class AnnotationPlugin internal constructor(val mapView: MapView) {
    internal val managers = mutableListOf<Any>()

    internal fun <T : Any> add(manager: T): T {
        managers += manager
        return manager
    }
}

private val plugins = WeakHashMap<MapView, AnnotationPlugin>()

fun MapView.createAnnotationApi(): AnnotationPlugin =
    synchronized(plugins) { plugins.getOrPut(this) { AnnotationPlugin(this) } }

/**
 * Mapbox's managers add a source and layer to the style; here the manager is only listed.
 */
fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager = add(PointAnnotationManager())

fun AnnotationPlugin.createCircleAnnotationManager(): CircleAnnotationManager = add(CircleAnnotationManager())
