// Stands for com.mapbox.maps.MapboxMap of com.mapbox.maps:android (not served): keeps the camera and the loaded
// style of a map that draws no tiles; a style loads at once (empty, no network) and reports to the listeners.
package com.mapbox.maps

import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener
import com.mapbox.maps.plugin.delegates.listeners.OnSourceDataLoadedListener

class MapboxMap {
    private val sourceDataLoadedListeners = mutableListOf<OnSourceDataLoadedListener>()
    private val mapLoadErrorListeners = mutableListOf<OnMapLoadErrorListener>()

    var styleDeprecated: Style? = null
        private set

    var cameraState: CameraState = CameraState(null, EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0)
        private set

    fun setCamera(cameraOptions: CameraOptions) {
        cameraState = CameraState(
            cameraOptions.center ?: cameraState.center,
            cameraOptions.padding ?: cameraState.padding,
            cameraOptions.zoom ?: cameraState.zoom,
            cameraOptions.bearing ?: cameraState.bearing
        )
    }

    fun loadStyleUri(styleUri: String, onStyleLoaded: (Style) -> Unit) {
        val style = Style()
        styleDeprecated = style
        sourceDataLoadedListeners.toList().forEach { it.onSourceDataLoaded() }
        onStyleLoaded(style)
    }

    fun addOnSourceDataLoadedListener(listener: OnSourceDataLoadedListener) {
        sourceDataLoadedListeners += listener
    }

    fun removeOnSourceDataLoadedListener(listener: OnSourceDataLoadedListener) {
        sourceDataLoadedListeners -= listener
    }

    fun addOnMapLoadErrorListener(listener: OnMapLoadErrorListener) {
        mapLoadErrorListeners += listener
    }

    fun removeOnMapLoadErrorListener(listener: OnMapLoadErrorListener) {
        mapLoadErrorListeners -= listener
    }
}
