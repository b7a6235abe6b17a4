/*
 * Reports whether the app holds both the fine and the coarse location permission.
 */
package com.britetix.moments.ui.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class LocationPermissionChecker(private val context: Context) {

    companion object {

        private const val fineLocationPermission = Manifest.permission.ACCESS_FINE_LOCATION
        private const val coarseLocationPermission = Manifest.permission.ACCESS_COARSE_LOCATION

        /**
         * This list is public so that callers can request the same two permissions that
         * hasLocationPermissions checks.
         */
        val requiredPermissions = listOf(fineLocationPermission, coarseLocationPermission)
    }

    fun hasLocationPermissions(): Boolean {
        // This returns false if either permission is not granted.
        return requiredPermissions.all { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }
}
