/*
 * Chooses a map implementation from the concrete view type. A Mapbox MapView gives MapBoxMap and a
 * Google MapView gives GoogleMap. Any other view logs an error and gives null.
 */
package com.britetix.moments.ui.findmyjabra.map

import android.view.View
import com.britetix.moments.ui.findmyjabra.map.google.GoogleMap
import com.britetix.moments.ui.findmyjabra.map.mapbox.MapBoxMap
import com.mapbox.maps.MapView
import com.britetix.moments.ui.util.loge

class MapBoxGoogleMapFactory {
    /**
     * The companion implements MapFactory, so the class name itself can be passed wherever a
     * MapFactory is expected.
     */
    companion object : MapFactory {
        override fun createMap(view: View): Map? {
            return if (view is MapView) {
                MapBoxMap(view)
            } else if (view is com.google.android.gms.maps.MapView) {
                GoogleMap(view)
            } else {
                loge("View must be of type com.mapbox.maps.MapView/com.google.android.gms.maps.MapView")
                null
            }
        }
    }
}
