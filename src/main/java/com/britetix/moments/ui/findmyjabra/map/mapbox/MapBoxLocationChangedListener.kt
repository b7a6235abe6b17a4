/*
 * Draws and moves a marker for the user's own position each time a LocationSource reports a fix.
 * The marker is a point annotation with a blue-dot icon, made through a point annotation manager
 * that this listener creates on the given MapView. The first report creates the annotation, and
 * each later report moves it and pushes the change with update.
 */
package com.britetix.moments.ui.findmyjabra.map.mapbox

import android.location.Location
import com.britetix.moments.R
import com.britetix.moments.ui.util.getVectorDrawableAsBitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.google.android.gms.maps.LocationSource
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.createAnnotationApi
import com.mapbox.maps.plugin.annotation.createPointAnnotationManager

class MapBoxLocationChangedListener(mapView: MapView) : LocationSource.OnLocationChangedListener {
    private var userMarker: PointAnnotation? = null
    private val annotationApi = mapView.createAnnotationApi()
    private val pointAnnotationManager = annotationApi.createPointAnnotationManager()

    private fun createUserMarker(location: Location) {
        val pointAnnotationOptions = PointAnnotationOptions()
            .withPoint(
                Point.fromLngLat(
                    location.longitude,
                    location.latitude
                )
            )
        // If the icon bitmap can't be produced, no marker is created and userMarker stays null, so
        // the next location change tries again.
        val icon = getVectorDrawableAsBitmap(R.drawable.blue_dot, 100, 100) ?: return
        pointAnnotationOptions.withIconImage(icon)
        pointAnnotationOptions.withIconSize(2.0)

        userMarker = pointAnnotationManager.create(pointAnnotationOptions)
    }

    override fun onLocationChanged(location: Location) {
        if (userMarker == null) {
            createUserMarker(location)
        }

        // Right after creation this sets the same coordinates again; while no marker exists, the
        // ?. calls skip this step and the update.
        userMarker?.point = Point.fromLngLat(location.longitude, location.latitude)

        // Changing point alone does not redraw the annotation; update hands the moved marker back
        // to the manager.
        userMarker?.let { pointAnnotationManager.update(it) }
    }
}
