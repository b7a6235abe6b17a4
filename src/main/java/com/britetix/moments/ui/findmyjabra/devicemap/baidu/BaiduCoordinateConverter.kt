/*
 * Converts between the app's LatLng and Baidu's LatLng using two Baidu CoordinateConverter
 * instances, one with GPS as the source type and one with COMMON. Each converter holds state:
 * coord sets its input and convert reads it, so the two calls must stay paired.
 */
package com.britetix.moments.ui.findmyjabra.devicemap.baidu

import android.util.Log
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.CoordinateConverter

class BaiduCoordinateConverter : Converter {
    /**
     * Each converter is created once and reused across calls, not built for each conversion.
     */
    private val converterFromBaiduToGps =
        CoordinateConverter().from(CoordinateConverter.CoordType.COMMON)
    private val converterFromGpsToBaidu =
        CoordinateConverter().from(CoordinateConverter.CoordType.GPS)

    override fun toBaiduLatLng(latLng: com.britetix.moments.ui.findmyjabra.devicemap.LatLng): LatLng {
        // Builds a Baidu LatLng from the raw latitude and longitude before converting it.
        return LatLng(latLng.latitude, latLng.longitude).run {
            try {
                converterFromGpsToBaidu.coord(this)
            } catch (e: UnsatisfiedLinkError) {
                Log.e("BAIDU", "Failed to convert coordinate standard to Baidu", e)
            }
            converterFromGpsToBaidu.convert()
        }
    }

    override fun fromBaiduLatLng(baiduLatLng: LatLng): com.britetix.moments.ui.findmyjabra.devicemap.LatLng {
        converterFromBaiduToGps.coord(baiduLatLng)
        val latLng = try {
            converterFromBaiduToGps.convert()
        } catch (e: UnsatisfiedLinkError) {
            Log.e("BAIDU", "Failed to convert coordinate from Baidu to standard", e)
            // If the native conversion fails, the input coordinates are returned unchanged.
            LatLng(baiduLatLng.latitude, baiduLatLng.longitude)
        }
        return com.britetix.moments.ui.findmyjabra.devicemap.LatLng(
            latitude = latLng.latitude,
            longitude = latLng.longitude
        )
    }
}
