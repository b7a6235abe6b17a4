// Stands for com.mapbox.maps.StyleObjectInfo of com.mapbox.maps:android (not served): id and type of a style layer.
package com.mapbox.maps

class StyleObjectInfo(val id: String, val type: String)
