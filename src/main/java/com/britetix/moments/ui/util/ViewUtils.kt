/*
 * Builds a debug label for the screen density of an activity's display: the raw dpi followed by a
 * bucket name.
 */
package com.britetix.moments.ui.util

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics

object ViewUtils {
    fun dpiString(activity: Activity): String {
        val displayMetrics = DisplayMetrics()

        // From API 30 the activity's own display gives real metrics; if it has none,
        // displayMetrics is left unfilled. Older versions use the deprecated default display
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val display = activity.display
            if (display != null) {
                display.getRealMetrics(displayMetrics)
            }
        } else {
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        }

        val density = displayMetrics.densityDpi
        val densityString = when (density) {
            DisplayMetrics.DENSITY_LOW -> "LDPI"
            DisplayMetrics.DENSITY_MEDIUM -> "MDPI"
            DisplayMetrics.DENSITY_TV -> "TVDPI"
            DisplayMetrics.DENSITY_HIGH -> "HDPI"
            // Densities that fall between the standard buckets get range labels; for example, 420
            // dpi yields "420 (>XHIGH <XXHIGH)", and any unlisted value shows "?".
            DisplayMetrics.DENSITY_260, DisplayMetrics.DENSITY_280, DisplayMetrics.DENSITY_300 -> ">HIGH <XHIGH"
            DisplayMetrics.DENSITY_XHIGH -> "XHDPI"
            DisplayMetrics.DENSITY_340, DisplayMetrics.DENSITY_400, DisplayMetrics.DENSITY_420 -> ">XHIGH <XXHIGH"
            DisplayMetrics.DENSITY_XXHIGH -> "XXHDPI"
            DisplayMetrics.DENSITY_560 -> ">XXHIGH <XXXHIGH"
            DisplayMetrics.DENSITY_XXXHIGH -> "XXXHDPI"
            else -> "?"
        }
        return "$density ($densityString)"
    }
}
