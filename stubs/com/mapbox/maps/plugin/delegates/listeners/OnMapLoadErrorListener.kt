// Stands for com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener of com.mapbox.maps:android (not
// served): told when the map fails to load.
package com.mapbox.maps.plugin.delegates.listeners

fun interface OnMapLoadErrorListener {
    fun onMapLoadError()
}
