/*
 * Reports whether precise (fine) location is granted, ignoring coarse and background access, and
 * can be called as useCase() through its operator invoke.
 */
package com.britetix.moments.ui.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

class GetPreciseLocationPermissionUseCase(val context: Context) {
  operator fun invoke(): Boolean {
    return ContextCompat.checkSelfPermission(
      context,
      Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
  }
}
