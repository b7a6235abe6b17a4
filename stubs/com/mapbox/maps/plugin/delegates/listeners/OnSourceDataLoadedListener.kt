// Stands for com.mapbox.maps.plugin.delegates.listeners.OnSourceDataLoadedListener of com.mapbox.maps:android (not
// served): told when the style's data has loaded.
package com.mapbox.maps.plugin.delegates.listeners

fun interface OnSourceDataLoadedListener {
    fun onSourceDataLoaded()
}
