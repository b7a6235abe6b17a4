// Stands for com.mapbox.maps.extension.style.layers.Layer of com.mapbox.maps:android (not served): a style layer
// with its id; addPersistentLayer and getLayer put it on and find it in a Style.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style

abstract class Layer(val layerId: String)

fun addPersistentLayer(style: Style, layer: Layer) {
    style.layers.removeAll { it.layerId == layer.layerId }
    style.layers += layer
}

fun getLayer(style: Style, layerId: String): Layer? = style.layers.firstOrNull { it.layerId == layerId }
