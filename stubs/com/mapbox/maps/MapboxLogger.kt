// Stands for com.mapbox.maps.MapboxLogger of com.mapbox.maps:android (not served): logs through android.util.Log.
package com.mapbox.maps

import android.util.Log

object MapboxLogger {
    @JvmStatic
    fun logE(tag: String, message: String) {
        Log.e(tag, message)
    }
}
