// Stands for com.mapbox.maps.EdgeInsets of com.mapbox.maps:android (not served): padding around the map.
package com.mapbox.maps

data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)
