/*
 * Engine-neutral map interface. The host forwards its lifecycle callbacks, and getMapAsync reports
 * readiness through OnMapReadyCallback. The remaining methods draw markers and circles and move
 * the camera. The create methods produce engine-specific options and camera objects, which are
 * then passed back into addMarker, addCircle and animateCamera.
 */
package com.britetix.moments.ui.findmyjabra.map

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import com.google.android.gms.maps.LocationSource

interface Map {
    fun getIsMyLocationEnabled(): Boolean
    fun setIsMyLocationEnabled(enabled: Boolean)
    fun onCreate(context: Context, savedInstanceState: Bundle?)
    fun onDestroy()
    fun onPause()
    fun onResume()
    fun onSaveInstanceState(outState: Bundle?)
    fun onStart()
    fun onStop()
    fun onLowMemory()
    fun getMapAsync(callback: OnMapReadyCallback)
    fun setOnErrorListener(setOnErrorListener: MapErrorListener?)

    fun setOnMarkerClickListener(markerClickListener: ((Marker) -> Unit)?)
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int)
    fun setMaxZoomPreference(zoomLevel: Float)
    fun clear()
    fun addCircle(circleOptions: CircleOptions)
    fun addMarker(icon: MarkerOptions): Marker
    fun setLocationSource(locationSource: LocationSource?)
    fun animateCamera(cameraPosition: CameraPosition)
    fun animateCamera(latLngBounds: LatLngBounds, padding: Int)
    /**
     * Options and positions are built by the map itself because their wrapped objects are typed
     * Any and are tied to the engine that made them.
     */
    fun createCameraPosition(latLng: LatLng): CameraPosition
    fun createMarkerOptions(bitmap: Bitmap): MarkerOptions
    fun createMarkerOptions(context: Context, resourceId: Int): MarkerOptions
    fun createCircleOptions(): CircleOptions

    interface MapErrorListener {
        fun onMapLoadError(error: Boolean)
    }
}
