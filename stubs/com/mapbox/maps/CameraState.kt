// Stands for com.mapbox.maps.CameraState of com.mapbox.maps:android (not served): where the camera is.
package com.mapbox.maps

import com.mapbox.geojson.Point

class CameraState(val center: Point?, val padding: EdgeInsets, val zoom: Double, val bearing: Double)
