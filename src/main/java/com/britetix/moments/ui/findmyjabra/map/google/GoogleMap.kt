/*
 * Puts the map-neutral Map interface on top of a Google MapView. The host forwards its lifecycle
 * to the view through the on* methods and calls getMapAsync. When the view delivers its
 * controller, the controller is stored and the caller's OnMapReadyCallback receives this wrapper.
 * Drawing, camera, padding and listener calls go to that stored controller. App value types are
 * converted to Google types on each call, and Google results come back wrapped in GoogleMarker.
 */
package com.britetix.moments.ui.findmyjabra.map.google

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import com.google.android.gms.maps.MapView
import com.britetix.moments.ui.findmyjabra.map.CameraPosition
import com.britetix.moments.ui.findmyjabra.map.CircleOptions
import com.britetix.moments.ui.findmyjabra.map.LatLng
import com.britetix.moments.ui.findmyjabra.map.LatLngBounds
import com.britetix.moments.ui.findmyjabra.map.Map
import com.britetix.moments.ui.findmyjabra.map.Marker
import com.britetix.moments.ui.findmyjabra.map.MarkerOptions
import com.britetix.moments.ui.findmyjabra.map.OnMapReadyCallback
import java.util.Objects
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap as MapController
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.model.Marker as MapMarker

/**
 * Google Maps implementation of [Map].
 */
class GoogleMap(private val mapView: MapView) : Map {

    /**
     * Stays null until onGoogleMapReady runs, so every call made through ?. before then does
     * nothing at all.
     */
    private var googleMap: MapController? = null

    @SuppressLint("MissingPermission")
    override fun setIsMyLocationEnabled(enabled: Boolean) {
        googleMap?.isMyLocationEnabled = enabled
    }

    override fun getIsMyLocationEnabled(): Boolean {
        return googleMap?.isMyLocationEnabled ?: false
    }

    override fun setOnMarkerClickListener(markerClickListener: ((Marker) -> Unit)?) {
        // A true return consumes the click and suppresses Google's default marker handling. With
        // no listener the lambda yields false, so the default behaviour still runs.
        googleMap?.setOnMarkerClickListener { markerClickListener?.let { l -> notifyMarkerClick(l, it) } ?: false }
    }

    override fun addCircle(circleOptions: CircleOptions) {
        // Each added circle is made clickable, but the Google circle is not handed back to the
        // caller.
        googleMap
            ?.addCircle(circleOptions.circleOptions as com.google.android.gms.maps.model.CircleOptions)
            ?.isClickable = true
    }

    override fun setOnErrorListener(listener: Map.MapErrorListener?) {
        // Not used by the Google Maps implementation
    }

    override fun addMarker(icon: MarkerOptions): Marker {
        // The options must come from createMarkerOptions, because the cast expects Google's
        // MarkerOptions.
        val add = googleMap?.addMarker(icon.markerOptions as com.google.android.gms.maps.model.MarkerOptions)
        // If the map is not ready yet, add is null and requireNonNull throws a
        // NullPointerException instead of returning a marker.
        return GoogleMarker(Objects.requireNonNull<MapMarker>(add))
    }

    override fun animateCamera(cameraPosition: CameraPosition) {
        googleMap?.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                com.google.android.gms.maps.model.CameraPosition.Builder()
                    .target(
                        com.google.android.gms.maps.model.LatLng(
                            cameraPosition.target.latitude, cameraPosition.target.longitude
                        )
                    )
                    .zoom(cameraPosition.zoom)
                    .build()
            )
        )
    }

    /**
     * Builds the smallest box that holds every point, then animates so it fits inside the view
     * with padding pixels on each side. If points is empty, build() throws IllegalStateException.
     */
    override fun animateCamera(latLngBounds: LatLngBounds, padding: Int) {

        val builder = com.google.android.gms.maps.model.LatLngBounds.Builder()

        for (point in latLngBounds.points) {
            builder.include(com.google.android.gms.maps.model.LatLng(point.latitude, point.longitude))
        }

        val bounds = builder.build()

        val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding)

        googleMap?.animateCamera(cu)
    }

    override fun createCameraPosition(latLng: LatLng): CameraPosition {
        return CameraPosition(latLng)
    }

    override fun createCircleOptions(): CircleOptions {
        return GoogleMapCircleOptions()
    }

    override fun createMarkerOptions(context: Context, resourceId: Int): MarkerOptions {
        return GoogleMarkerOptions(resourceId)
    }

    override fun createMarkerOptions(bitmap: Bitmap): MarkerOptions {
        return GoogleMarkerOptions(bitmap)
    }

    /**
     * MapView needs the host's lifecycle forwarded. onCreate comes first, before the map is
     * requested.
     */
    override fun onCreate(context: Context, bundle: Bundle?) {
        mapView.onCreate(bundle)
    }

    override fun getMapAsync(onMapReadyCallback: OnMapReadyCallback) {
        // The view's callback is routed through onGoogleMapReady so that the controller is stored
        // before the caller is told the map is ready.
        mapView.getMapAsync { onGoogleMapReady(this, onMapReadyCallback, it) }
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        googleMap?.setPadding(left, top, right, bottom)
    }

    override fun clear() {
        googleMap?.clear()
    }

    override fun onResume() {
        mapView.onResume()
    }

    override fun onStart() {
        mapView.onStart()
    }

    override fun onStop() {
        mapView.onStop()
    }

    override fun onPause() {
        mapView.onPause()
    }

    override fun onDestroy() {
        mapView.onDestroy()
    }

    override fun onLowMemory() {
        mapView.onLowMemory()
    }

    override fun onSaveInstanceState(bundle: Bundle?) {
        // Nothing is saved when the host passes a null bundle.
        bundle?.let { mapView.onSaveInstanceState(it) }
    }

    override fun setMaxZoomPreference(zoomLevel: Float) {
        googleMap?.setMaxZoomPreference(zoomLevel)
    }

    override fun setLocationSource(locationSource: LocationSource?) {
        googleMap?.setLocationSource(locationSource)
    }

    /**
     * Companion Object
     */
    companion object {

        private fun onGoogleMapReady(
            map: GoogleMap,
            callback: OnMapReadyCallback,
            googleMap: MapController
        ) {
            // This must happen before the callback, so that calls made inside onMapReady reach a
            // non-null controller.
            map.googleMap = googleMap
            callback.onMapReady(map)
        }

        private fun notifyMarkerClick(
            markerClickListener: (Marker) -> Unit,
            marker: MapMarker
        ): Boolean {
            // A new GoogleMarker wraps the marker on every click, so listeners should compare
            // markers by id rather than by reference.
            markerClickListener.invoke(GoogleMarker(marker))
            return true
        }
    }
}
