/*
 * Mutable camera state: a target point plus zoom, bearing and tilt, each defaulting to 0.
 */
package com.britetix.moments.ui.findmyjabra.map

class CameraPosition(var target: LatLng, var zoom: Float = 0F, var bearing: Float = 0F, var tilt: Float = 0F)
