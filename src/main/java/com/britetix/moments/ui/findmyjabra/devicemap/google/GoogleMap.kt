/*
 * Implements the app's Map interface on top of a Google MapView. The SDK map is only available
 * after getMapAsync's callback fires, so most calls before then do nothing through safe calls.
 * addMarker and addCircle are the exceptions and throw through !! instead. Options objects from
 * the create methods are unwrapped by casting back to SDK types, so only this class's own options
 * types can be passed in. The lifecycle methods forward to the MapView and must be called from the
 * host's matching lifecycle callbacks.
 */
package com.britetix.moments.ui.findmyjabra.devicemap.google

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.MapView
import com.britetix.moments.ui.findmyjabra.devicemap.CameraPosition
import com.britetix.moments.ui.findmyjabra.devicemap.Circle
import com.britetix.moments.ui.findmyjabra.devicemap.CircleOptions
import com.britetix.moments.ui.findmyjabra.devicemap.LatLng
import com.britetix.moments.ui.findmyjabra.devicemap.LatLngBounds
import com.britetix.moments.ui.findmyjabra.devicemap.Map
import com.britetix.moments.ui.findmyjabra.devicemap.Marker
import com.britetix.moments.ui.findmyjabra.devicemap.MarkerOptions
import com.britetix.moments.ui.findmyjabra.devicemap.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition as GCameraPosition
import com.google.android.gms.maps.model.CircleOptions as GCOptions
import com.google.android.gms.maps.model.LatLngBounds as GLatLngBounds
import com.google.android.gms.maps.model.MarkerOptions as GMOptions

class GoogleMap(private val mapView: MapView) : Map {
    /**
     * Stays null until the getMapAsync callback assigns it, and is never assigned anywhere else.
     */
    private var googleMap: com.google.android.gms.maps.GoogleMap? = null

    override fun setPadding(
        leftPadding: Int,
        topPadding: Int,
        rightPadding: Int,
        bottomPadding: Int
    ) {
        // If this is called before the map is ready, the padding is dropped rather than stored for
        // later.
        googleMap?.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
    }

    override fun createCameraPosition(latLng: LatLng): CameraPosition {
        return CameraPosition(latLng)
    }

    override fun createCircleOptions(): CircleOptions {
        return GoogleMapCircleOptions()
    }

    override fun getIsMyLocationEnabled(): Boolean {
        // Reports false while the map is not ready, whatever was requested earlier.
        return googleMap?.isMyLocationEnabled ?: false
    }

    /**
     * The lint permission check is suppressed, so callers must already hold location permission
     * before passing true.
     */
    @SuppressLint("MissingPermission")
    override fun setIsMyLocationEnabled(enabled: Boolean) {
        googleMap?.isMyLocationEnabled = enabled
    }

    override fun getMapAsync(onMapReadyCallback: OnMapReadyCallback) {
        // The SDK map is stored before the callback runs, so the callback can use every method at
        // once; it receives this wrapper, not the SDK map.
        mapView.getMapAsync {
            googleMap = it
            onMapReadyCallback.onMapReady(this)
        }
    }

    override fun setMaxZoomPreference(zoomLevel: Float) {
        googleMap?.setMaxZoomPreference(zoomLevel)
    }

    override fun setLocationSource(locationSource: LocationSource) {
        googleMap?.setLocationSource(locationSource)
    }

    override fun clear() {
        googleMap?.clear()
    }

    override fun setOnMarkerClickListener(markerClickListener: (marker: Marker) -> Boolean) {
        // Every click builds a fresh GoogleMarker, so the tag carries over from the SDK marker but
        // the description starts empty. The listener's return value is discarded and true is
        // always returned, which marks the click as consumed for the SDK.
        googleMap?.setOnMarkerClickListener {
            markerClickListener.invoke(GoogleMarker(it))
            true
        }
    }

    override fun addMarker(markerOptions: MarkerOptions): Marker {
        // The cast needs options created by createMarkerOptions here. The !! throws if the map is
        // not ready yet.
        return GoogleMarker(
            googleMap?.addMarker(markerOptions.getMarkerOptions() as GMOptions)!!
        )
    }

    override fun addCircle(circleOptions: CircleOptions): Circle {
        // The cast needs options from createCircleOptions, and the map must already be ready.
        return GoogleCircle(
            googleMap?.addCircle(circleOptions.circleOptions as GCOptions)!!
        )
    }

    override fun animateCamera(cameraPosition: CameraPosition) {
        // Only the target and zoom are set, so bearing and tilt take the builder's defaults.
        googleMap?.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                GCameraPosition.Builder()
                    .target(
                        com.google.android.gms.maps.model.LatLng(
                            cameraPosition.target.latitude,
                            cameraPosition.target.longitude
                        )
                    )
                    .zoom(cameraPosition.zoom)
                    .build()
            )
        )
    }

    override fun animateCamera(latLngBounds: LatLngBounds, padding: Int) {
        // The builder grows to include every point, so the camera fits all of them. An empty
        // points list makes build() fail.
        val builder = GLatLngBounds.Builder()
        latLngBounds.points.forEach { point ->
            com.google.android.gms.maps.model.LatLng(point.latitude, point.longitude)
                .let { builder.include(it) }
        }
        // The padding is an inset, in pixels, kept clear around the fitted bounds.
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), padding)
        googleMap?.animateCamera(cameraUpdate)
    }

    override fun createMarkerOptions(context: Context, markerResId: Int): MarkerOptions {
        return GoogleMarkerOptions(markerResId)
    }

    override fun createMarkerOptions(bitmap: Bitmap): MarkerOptions {
        return GoogleMarkerOptions(bitmap)
    }

    /**
     * Each lifecycle method forwards to the MapView one-to-one.
     */
    override fun onCreate(context: Context, savedInstanceState: Bundle?) {
        mapView.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        mapView.onDestroy()
    }

    override fun onStart() {
        mapView.onStart()
    }

    override fun onResume() {
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
    }

    override fun onStop() {
        mapView.onStop()
    }

    override fun onLowMemory() {
        mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        mapView.onSaveInstanceState(outState)
    }
}
