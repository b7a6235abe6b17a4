/*
 * Adapts a Baidu MapView to the app's Map interface. getMapAsync must run first, because it
 * captures the Baidu map that the overlay, camera and listener calls reach through a nullable
 * field; calls made earlier do nothing, or fail when adding overlays. Positions pass through the
 * Converter on their way to Baidu, and Baidu markers and circles come back wrapped as BaiduMarker
 * and BaiduCircle. A LocationChangedListener draws the user's location marker and reports its id
 * here, and onMarkerClick uses that id to filter the marker out.
 */
package com.britetix.moments.ui.findmyjabra.devicemap.baidu

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.google.android.gms.maps.LocationSource
import com.britetix.moments.ui.findmyjabra.devicemap.CameraPosition
import com.britetix.moments.ui.findmyjabra.devicemap.Circle
import com.britetix.moments.ui.findmyjabra.devicemap.CircleOptions
import com.britetix.moments.ui.findmyjabra.devicemap.LatLng
import com.britetix.moments.ui.findmyjabra.devicemap.LatLngBounds
import com.britetix.moments.ui.findmyjabra.devicemap.Map
import com.britetix.moments.ui.findmyjabra.devicemap.Marker
import com.britetix.moments.ui.findmyjabra.devicemap.MarkerOptions
import com.britetix.moments.ui.findmyjabra.devicemap.OnMapReadyCallback
import com.britetix.moments.ui.moments.utils.toBitmap

class BaiduMap(
    private val mapView: MapView,
    private val coordinateConverter: Converter
) : Map,
    OnMarkerClickListener {

    private var baiduMap: com.baidu.mapapi.map.BaiduMap? = null
    private var isMyLocationEnabled = false

    /**
     * Created by setLocationSource; clear uses it so the next location fix draws a fresh user
     * marker.
     */
    private var locationChangedListener: LocationChangedListener? = null

    /**
     * True from the start of an animateCamera call until Baidu reports that the status change has
     * finished.
     */
    private var inAnimation: Boolean = false

    private var markerClickListener: ((Marker) -> Boolean)? = null

    /**
     * Id of the user's location marker, pushed in by LocationChangedListener each time it creates
     * one.
     */
    private var userMarkerId: String = ""
    override fun getIsMyLocationEnabled(): Boolean = isMyLocationEnabled

    override fun setIsMyLocationEnabled(isMyLocationEnabled: Boolean) {
        this.isMyLocationEnabled = isMyLocationEnabled
    }

    /**
     * Left empty, as are onStart, onStop and onSaveInstanceState; only create, resume, pause and
     * destroy are passed on to the MapView.
     */
    override fun onLowMemory() {

    }

    override fun onCreate(context: Context, savedInstanceState: Bundle?) {
        mapView.onCreate(context, savedInstanceState)
    }

    override fun onStart() {

    }

    override fun onResume() {
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
    }

    override fun onStop() {

    }

    override fun onDestroy() {
        mapView.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle?) {

    }

    /**
     * Runs synchronously: the callback receives this adapter before the method returns.
     */
    override fun getMapAsync(callback: OnMapReadyCallback) {
        baiduMap = mapView.map
        mapView.showZoomControls(false)
        callback.onMapReady(this)
    }

    override fun setMaxZoomPreference(value: Float) {
        // The minimum zoom is reset to 0 along with the requested maximum.
        baiduMap?.setMaxAndMinZoomLevel(value, 0f)
    }

    /**
     * Does nothing before getMapAsync; otherwise the source pushes location fixes into a new
     * listener that replaces any earlier one.
     */
    override fun setLocationSource(source: LocationSource) {
        baiduMap?.let {
            locationChangedListener = LocationChangedListener(this, ::onUserMarkerIdChanged)
            source.activate(locationChangedListener)
        }
    }

    private fun onUserMarkerIdChanged(id: String) {
        userMarkerId = id
    }

    /**
     * Removes all overlays, then makes the listener forget its user marker so the next fix adds a
     * new one instead of moving a removed one.
     */
    override fun clear() {
        baiduMap?.clear()
        locationChangedListener?.clear()
    }

    /**
     * Before getMapAsync only the handler is stored, and Baidu is not told about this listener.
     */
    override fun setOnMarkerClickListener(listener: (marker: Marker) -> Boolean) {
        markerClickListener = listener
        baiduMap?.setOnMarkerClickListener(this)
    }

    /**
     * The options must come from createMarkerOptions so that they wrap Baidu MarkerOptions, and
     * the map must exist, since a null result fails the cast.
     */
    override fun addMarker(options: MarkerOptions): Marker {
        val baiduMarkerOptions = options.getMarkerOptions() as com.baidu.mapapi.map.MarkerOptions
        val baiduMarker = baiduMap?.addOverlay(baiduMarkerOptions) as com.baidu.mapapi.map.Marker
        return BaiduMarker(baiduMarker, coordinateConverter)
    }

    override fun addCircle(options: CircleOptions): Circle {
        val baiduCircle = baiduMap?.addOverlay(options.circleOptions as com.baidu.mapapi.map.CircleOptions) as com.baidu.mapapi.map.Circle
        return BaiduCircle(baiduCircle, coordinateConverter)
    }

    override fun createCircleOptions(): CircleOptions = BaiduCircleOptions(coordinateConverter)

    /**
     * Copies the live zoom, rotation and overlook onto the position as zoom, bearing and tilt;
     * without a map, CameraPosition's defaults stand.
     */
    override fun createCameraPosition(target: LatLng): CameraPosition {
        baiduMap?.let {
            return CameraPosition(target).apply {
                zoom = it.mapStatus.zoom
                bearing = it.mapStatus.rotate
                tilt = it.mapStatus.overlook
            }
        }
        return CameraPosition(target)
    }

    /**
     * Only target and zoom reach Baidu; bearing and tilt are not applied.
     */
    override fun animateCamera(cameraPosition: CameraPosition) {
        val builder = MapStatus.Builder()
        builder.target(coordinateConverter.toBaiduLatLng(cameraPosition.target))
        builder.zoom(cameraPosition.zoom)
        val update = MapStatusUpdateFactory.newMapStatus(builder.build())
        // One-shot listener: on finish it clears the animation flag and unregisters itself.
        val listener = object : OnMapStatusChangeListener {
            override fun onMapStatusChangeStart(mapStatus: MapStatus) {
            }

            override fun onMapStatusChangeStart(mapStatus: MapStatus?, i: Int) {
            }

            override fun onMapStatusChange(mapStatus: MapStatus) {

            }

            override fun onMapStatusChangeFinish(mapStatus: MapStatus) {
                inAnimation = false
                baiduMap?.setOnMapStatusChangeListener(null)
            }
        }
        baiduMap?.setOnMapStatusChangeListener(listener)
        inAnimation = true
        baiduMap?.animateMapStatus(update)
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        baiduMap?.setPadding(left, top, right, bottom)
    }

    /**
     * Includes every converted point in Baidu bounds and animates to fit them, using the same
     * one-shot finish listener as the other animateCamera.
     */
    override fun animateCamera(latLngBounds: LatLngBounds, padding: Int) {
        val builder = com.baidu.mapapi.model.LatLngBounds.Builder()
        latLngBounds.points.forEach {
            builder.include(coordinateConverter.toBaiduLatLng(it))
        }
        val update = MapStatusUpdateFactory.newLatLngBounds(builder.build())
        val listener = object : OnMapStatusChangeListener {
            override fun onMapStatusChangeStart(mapStatus: MapStatus) {
            }

            override fun onMapStatusChangeStart(mapStatus: MapStatus?, i: Int) {
            }

            override fun onMapStatusChange(mapStatus: MapStatus) {

            }

            override fun onMapStatusChangeFinish(mapStatus: MapStatus) {
                inAnimation = false
                baiduMap?.setOnMapStatusChangeListener(null)
            }
        }
        baiduMap?.setOnMapStatusChangeListener(listener)
        inAnimation = true
        baiduMap?.animateMapStatus(update)
    }

    override fun createMarkerOptions(context: Context, @DrawableRes drawableId: Int): MarkerOptions {
        return BaiduMarkerOptions(coordinateConverter, drawableToBitmap(context, drawableId))
    }

    override fun createMarkerOptions(bitmap: Bitmap): MarkerOptions {
        return BaiduMarkerOptions(coordinateConverter, bitmap)
    }

    private fun drawableToBitmap(context: Context, @DrawableRes drawableRes: Int): Bitmap {
        val drawable = AppCompatResources.getDrawable(context, drawableRes)
        // Throws if the resource cannot be resolved to a drawable.
        return drawable!!.toBitmap()
    }

    override fun onMarkerClick(marker: com.baidu.mapapi.map.Marker): Boolean {
        // Clicks on the user's own location marker are not reported
        if (markerClickListener != null && marker.id != userMarkerId) {
            // Each click gets a new wrapper, so handlers should compare markers by id, not by
            // identity.
            markerClickListener?.invoke(BaiduMarker(marker, coordinateConverter))
        }
        return false
    }
}
