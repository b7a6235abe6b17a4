/*
 * Immutable coordinate pair with value equality, plus a reverse-geocoding helper that turns it
 * into a display address. When no address is found, the helper returns the localized
 * unknown-address string.
 */
package com.britetix.moments.ui.findmyjabra.map

import android.location.Geocoder
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.loge
import java.io.IOException
import java.util.Locale

class LatLng(val latitude: Double, val longitude: Double) {

    override fun toString(): String =
        StringBuffer("LatLng{")
            .append("latitude=")
            .append(latitude)
            .append(", longitude=")
            .append(longitude)
            .append('}')
            .toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other::class.java != LatLng::class.java) {
            return false
        }
        val otherLatLng = other as LatLng
        // Double.compareTo treats NaN as equal to NaN and treats 0.0 and -0.0 as different, which
        // matches the bit-based hashCode below.
        return otherLatLng.latitude.compareTo(latitude) == 0 &&
            otherLatLng.longitude.compareTo(longitude) == 0
    }

    override fun hashCode(): Int {
        var latitudeHash: Long = latitude.toBits()
        var longitudeHash: Long = longitude.toBits()
        // Folds each 64-bit pattern into 32 bits by XORing its high half into its low half, as
        // Double.hashCode does.
        val result = 31 * (latitudeHash xor (latitudeHash ushr 32)).toInt()
        return result + (longitudeHash ushr 32 xor longitudeHash).toInt()
    }

    fun getAddress(): String {
        return try {
            val geocoder = Geocoder(MomentsApp.context, Locale.getDefault())
            // Requests at most one result; a null or empty list falls through to the
            // unknown-address string.
            val addressesList = geocoder.getFromLocation(latitude, longitude, 1)
            // Breaks the first address line at each comma-space for multi-line display, so "1 Main
            // St, Town" becomes "1 Main St," and "Town" on separate lines.
            addressesList?.firstOrNull()?.let { it.getAddressLine(0).replace(", ", ",\n") }
        } catch (e: IOException) {
            loge("geocoder.getFromLocation threw exception: ${e.message}")
            null
        } ?: getString(R.string.fmj_unknown_address)
    }
}
