/*
 * Implements the app's Map interface on a Mapbox MapView. getMapAsync must run first. It stores
 * the MapboxMap, attaches load listeners that report to the MapErrorListener, and loads a street
 * style. Before the ready callback gets this map, the style's boundary layers are filtered by
 * worldview. Markers are point annotations, while each circle is a CircleLayer plus a GeoJSON
 * source in the style; clear removes both kinds. Camera moves, padding and the location source go
 * through the stored MapboxMap and do nothing before getMapAsync.
 */
package com.britetix.moments.ui.findmyjabra.map.mapbox

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.ApplicationRepo
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.ui.findmyjabra.map.CameraPosition
import com.britetix.moments.ui.findmyjabra.map.CircleOptions
import com.britetix.moments.ui.findmyjabra.map.LatLng
import com.britetix.moments.ui.findmyjabra.map.LatLngBounds
import com.britetix.moments.ui.findmyjabra.map.Map
import com.britetix.moments.ui.findmyjabra.map.Marker
import com.britetix.moments.ui.findmyjabra.map.MarkerOptions
import com.britetix.moments.ui.findmyjabra.map.OnMapReadyCallback
import com.britetix.moments.ui.util.getColor
import com.britetix.moments.ui.util.getVectorDrawableAsBitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import kotlin.math.max
import kotlin.math.min
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.FilterableLayer
import com.google.android.gms.maps.LocationSource
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener
import com.mapbox.maps.plugin.delegates.listeners.OnSourceDataLoadedListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.extension.style.layers.addPersistentLayer
import com.mapbox.maps.extension.style.sources.generated.addSource
import com.mapbox.maps.plugin.annotation.createAnnotationApi
import com.mapbox.maps.plugin.annotation.createCircleAnnotationManager
import com.mapbox.maps.plugin.annotation.createPointAnnotationManager
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.layers.getLayer

class MapBoxMap(private val mapView: MapView) : Map {
    private var mapErrorListener: OnMapLoadErrorListener? = null
    private var mapSuccessListener: OnSourceDataLoadedListener? = null
    private val annotationApi = mapView.createAnnotationApi()
    private val pointAnnotationManager = annotationApi.createPointAnnotationManager()
    private val circleAnnotationManager = annotationApi.createCircleAnnotationManager()

    /**
     * Null until getMapAsync; every camera and location call goes through ?. on it.
     */
    private var mapBoxMapView: MapboxMap? = null
    private var markerClickListener: ((Marker) -> Unit)? = null
    /**
     * Kept so the next setOnMarkerClickListener can remove it from the manager before adding a new
     * one.
     */
    private var annotationClickListener: OnPointAnnotationClickListener? = null
    private var locationChangedListener: MapBoxLocationChangedListener? = null
    private var listener: Map.MapErrorListener? = null

    /**
     * Both listeners are built once here, added in getMapAsync and removed in onDestroy. A load
     * error reports true, and each loaded source reports false.
     */
    init {
        mapErrorListener = OnMapLoadErrorListener {
            listener?.onMapLoadError(true)
        }
        mapSuccessListener = OnSourceDataLoadedListener {
            listener?.onMapLoadError(false)
        }
    }

    override fun onCreate(context: Context, bundle: Bundle?) {
        // nothing to be done
    }

    @Suppress("Deprecation")
    override fun addCircle(circleOptions: CircleOptions) {
        // The cast needs options made by createCircleOptions; any other CircleOptions subclass
        // throws ClassCastException.
        val options = circleOptions.circleOptions as CircleAnnotationOptions
        // A missing center falls back to longitude 0, latitude 0.
        val point = options.point ?: Point.fromLngLat(0.0, 0.0)
        val style = mapView.mapboxMapDeprecated.styleDeprecated
        val layerList = style?.styleLayers
        // Layer and source ids are keyed by the point's string form and the radius, so only a
        // second circle of the same center and radius is skipped. If the style is not loaded,
        // containsLayer is null and both adds below are skipped too.
        val circleId = "$point${options.radius}"
        val layerId = LAYER_ID + circleId
        val containsLayer = layerList?.any { it.id == layerId }
        if (containsLayer == true) { return }

        // The fill comes from the options' FILL_COLOR passed through getColor. The stroke is the
        // white color resource, 1 wide.
        val layer = CircleLayer(layerId, SOURCE_ID + circleId)
            .circleColor(getColor(circleOptions.FILL_COLOR))
            .circleStrokeColor(getColor(R.color.britetix_white))
            .circleStrokeWidth(1.0)
            .circleRadius(
                Expression.interpolate {
                    // With base 2, the radius scales as (2^zoom − 1)/(2^15 − 1) of the options
                    // radius between zoom 0 and zoom 15, and holds at the full radius above 15.
                    // For example, a radius of 40 draws at about 20 on zoom 14 and about 10 on
                    // zoom 13.
                    exponential {
                        literal(2.0)
                    }
                    zoom()
                    stop {
                        literal(0.0)
                        literal(0.0)
                    }
                    stop {
                        literal(15L)
                        literal(options.radius ?: 0.0)
                    }
                }
            )
        // The source id matches the one the layer was given, which ties the circle's point to the
        // layer.
        val source = geoJsonSource(SOURCE_ID + circleId) {
            geometry(point)
        }

        // Each add fetches the style again and is skipped while it is null. addPersistentLayer
        // keeps the layer across style reloads.
        mapView.mapboxMapDeprecated.styleDeprecated?.let {
            addPersistentLayer(it, layer)
        }

        mapView.mapboxMapDeprecated.styleDeprecated?.let {
            addSource(it, source)
        }
    }

    override fun addMarker(icon: MarkerOptions): Marker {
        // The cast needs options from createMarkerOptions. The caller's options object is changed
        // in place to icon size 1.0.
        val pointAnnotationOptions = icon.markerOptions as PointAnnotationOptions
        pointAnnotationOptions.withIconSize(1.0)
        val markerView = pointAnnotationManager.create(pointAnnotationOptions)
        return MapBoxMarker(markerView)
    }

    /**
     * Mapbox EdgeInsets run top, left, bottom, right, so the 500 here is bottom padding. That
     * pushes the target above the middle of the view.
     */
    override fun animateCamera(cameraPosition: CameraPosition) {
        val cameraOptions = CameraOptions.Builder()
            .padding(
                EdgeInsets(
                    0.0,
                    0.0,
                    500.0,
                    0.0
                )
            )
            .center(
                Point.fromLngLat(
                    cameraPosition.target.longitude,
                    cameraPosition.target.latitude
                )
            )
            .zoom(cameraPosition.zoom.toDouble())
            .bearing(cameraPosition.bearing.toDouble())
            .build()

        // The easeTo call takes 1.5 seconds and is skipped before getMapAsync.
        val animationOptions = MapAnimationOptions.Builder().duration(1500L).build()
        mapBoxMapView?.easeTo(
            cameraOptions,
            animationOptions
        )
    }

    override fun clear() {
        circleAnnotationManager.deleteAll()
        pointAnnotationManager.deleteAll()
        // Layers go before sources because Mapbox won't remove a source a layer still uses. The
        // prefixes catch every layer and source made by addCircle.
        mapView.mapboxMapDeprecated.styleDeprecated?.let { style ->
            style.styleLayers.filter { it.id.startsWith(LAYER_ID) }.forEach { style.removeStyleLayer(it.id) }
            style.styleSources.filter { it.id.startsWith(SOURCE_ID) }.forEach { style.removeStyleSource(it.id) }
        }
    }

    override fun createCameraPosition(latLng: LatLng): CameraPosition {
        return CameraPosition(latLng)
    }

    override fun createCircleOptions(): CircleOptions {
        return MapBoxCircleOptions()
    }

    override fun createMarkerOptions(context: Context, resourceId: Int): MarkerOptions {
        return MapBoxMarkerOptions(resourceId)
    }

    override fun createMarkerOptions(bitmap: Bitmap): MarkerOptions {
        return MapBoxMarkerOptions(bitmap)
    }

    override fun getIsMyLocationEnabled(): Boolean {
        return true
    }

    /**
     * The view centers on the middle of the bounds' points at fixed zoom 12.5, facing north.
     */
    override fun animateCamera(latLngBounds: LatLngBounds, padding: Int) {
        val cameraOptions = CameraOptions.Builder()
            .center(getCenterOfPoints(latLngBounds.points))
            .zoom(12.5)
            .bearing(0.0)
            .build()

        val animationOptions = MapAnimationOptions.Builder().duration(1500L).build()
        mapBoxMapView?.easeTo(
            cameraOptions,
            animationOptions
        )
    }

    /**
     * Returns the middle of the bounding box, not the mean. For example, latitudes 10, 11 and 20
     * give 15. An empty list leaves the sentinels in place, and −MAX + MAX yields the point 0, 0.
     */
    private fun getCenterOfPoints(listOfLatLng: List<LatLng>): Point {
        var maxLatitude: Double = -Double.MAX_VALUE
        var minLatitude: Double = Double.MAX_VALUE
        var maxLongitude: Double = -Double.MAX_VALUE
        var minLongitude: Double = Double.MAX_VALUE

        for (location in listOfLatLng) {
            val latitude = location.latitude
            val longitude = location.longitude

            maxLatitude = max(maxLatitude, latitude)
            minLatitude = min(minLatitude, latitude)

            maxLongitude = max(maxLongitude, longitude)
            minLongitude = min(minLongitude, longitude)
        }
        return Point.fromLngLat((maxLongitude + minLongitude) / 2, (maxLatitude + minLatitude) / 2)
    }

    override fun getMapAsync(onMapReadyCallback: OnMapReadyCallback) {
        mapBoxMapView = mapView.mapboxMapDeprecated
        // The listeners are attached before loadStyleUri so that the first style load's errors and
        // sources are reported.
        mapSuccessListener?.let { mapBoxMapView?.addOnSourceDataLoadedListener(it) }
        mapErrorListener?.let { mapBoxMapView?.addOnMapLoadErrorListener(it) }
        mapView.mapboxMapDeprecated.loadStyleUri(
            "mapbox://styles/mapbox/streets-v12"
        ) {
            // This runs once the style has loaded; the ready callback fires only after the
            // worldview filters are set.
            onMapStyleLoaded(this, onMapReadyCallback, it)
        }
    }

    override fun onStart() {
        // nothing to be done
    }

    override fun onResume() {
        // nothing to be done
    }

    override fun onPause() {
        // nothing to be done
    }

    override fun onStop() {
        // nothing to be done
    }

    override fun onSaveInstanceState(bundle: Bundle?) {
        // nothing to be done
    }

    override fun onLowMemory() {
        // nothing to be done
    }

    override fun onDestroy() {
        // listener is cleared first, so events arriving during teardown reach nobody.
        listener = null
        mapErrorListener?.let { mapBoxMapView?.removeOnMapLoadErrorListener(it) }
        mapSuccessListener?.let { mapBoxMapView?.removeOnSourceDataLoadedListener(it) }
    }

    override fun setIsMyLocationEnabled(enabled: Boolean) {
        // nothing to be done
    }

    override fun setLocationSource(locationSource: LocationSource?) {
        // Does nothing before getMapAsync. Each call builds a new MapBoxLocationChangedListener
        // with its own point manager. A null source leaves it created but never activated.
        mapBoxMapView?.let {
            locationChangedListener = MapBoxLocationChangedListener(mapView)
            locationSource?.activate(locationChangedListener!!)
        }
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Keeps the current center, zoom and bearing and only swaps in the new padding. setCamera
        // applies it at once, without animation.
        val cameraOptions = CameraOptions.Builder()
            .center(mapBoxMapView?.cameraState?.center)
            .padding(
                EdgeInsets(
                    left.toDouble(),
                    top.toDouble(),
                    right.toDouble(),
                    bottom.toDouble()
                )
            )
            .zoom(mapBoxMapView?.cameraState?.zoom)
            .bearing((mapBoxMapView?.cameraState?.bearing))
            .build()
        mapBoxMapView?.setCamera(cameraOptions)
    }

    override fun setMaxZoomPreference(zoomLevel: Float) {
        // nothing to be done
    }

    override fun setOnErrorListener(setOnErrorListener: Map.MapErrorListener?) {
        listener = setOnErrorListener
    }

    override fun setOnMarkerClickListener(markerClickListener: ((Marker) -> Unit)?) {
        this.markerClickListener = markerClickListener
        // Each call replaces the previous click listener on the shared point manager.
        annotationClickListener?.let { pointAnnotationManager.removeClickListener(it) }
        val clickListener = OnPointAnnotationClickListener {
            // With no listener set, the lambda returns false and the click is not consumed.
            markerClickListener?.let { l -> handleMarkerClick(l, it) } ?: false
        }
        annotationClickListener = clickListener
        pointAnnotationManager.addClickListener(clickListener)
    }

    // Clicks on the user's own location marker are not forwarded
    private fun handleMarkerClick(onMarkerClick: (Marker) -> Unit, annotation: Any): Boolean {
        // Clicks come from pointAnnotationManager, so the annotation is a PointAnnotation.
        val point = annotation as PointAnnotation
        if (point.iconBitmap == getVectorDrawableAsBitmap(R.drawable.blue_dot, 100, 100)) { return false }
        val marker = MapBoxMarker(annotation)
        onMarkerClick(marker)
        return true
    }

    /**
     * Codes matched against each boundary feature's worldview property in setMapBoxStyle.
     */
    enum class Worldviews(val country: String) {
        CHINA("CN"),
        DEFAULT("US")
    }

    companion object {
        private const val SOURCE_ID = "source_id"
        private const val LAYER_ID = "layer_id"

        /**
         * Reads the map type from preferences on every style load. MAPBOX_NINE_DASH_LINE selects
         * CN, and every other type selects US.
         */
        private fun onMapStyleLoaded(map: MapBoxMap, callback: OnMapReadyCallback, style: Style) {
            val type = PreferencesApplicationRepo(
                MomentsApp.context,
                SharedPrefsAppRepo()
            ).getSupportedMapType()
            when (type) {
                ApplicationRepo.MapType.MAPBOX -> {
                    map.setMapBoxStyle(style, Worldviews.DEFAULT)
                }
                ApplicationRepo.MapType.MAPBOX_NINE_DASH_LINE -> {
                    map.setMapBoxStyle(style, Worldviews.CHINA)
                }
                else -> {
                    map.setMapBoxStyle(style, Worldviews.DEFAULT)
                }
            }
            callback.onMapReady(map)
        }
    }

    /**
     * Only the five named boundary layers are touched; all other layers keep their filters.
     */
    @Suppress("Deprecation")
    private fun setMapBoxStyle(style: Style, worldviews: Worldviews) {
        val styleLayers = style.styleLayers
        for (value in styleLayers) {
            if (value.id == "admin-0-boundary" ||
                value.id == "admin-1-boundary" ||
                value.id == "admin-0-boundary-disputed" ||
                value.id == "admin-1-boundary-bg" ||
                value.id == "admin-0-boundary-bg"
            ) {
                // A layer that isn't filterable is logged and then skipped by the ?. below.
                val worldviewLayer = getLayer(style, value.id) as? FilterableLayer
                if (worldviewLayer == null) {
                    MapboxLogger.logE(
                        "Mbgl-LayerUtils",
                        "Given layerId = " + value.id + " is not requested type in Layer"
                    )
                }
                // The match yields true when the feature's worldview equals "all" or the chosen
                // code. With CHINA, features tagged "CN" or "all" stay visible while "US"-only
                // features are hidden.
                worldviewLayer?.filter(
                    Expression.match(
                        Expression.get("worldview"),
                        Expression.literal(listOf("all", worldviews.country)),
                        Expression.literal(true),
                        Expression.literal(false)
                    )
                )
            }
        }
    }
}
