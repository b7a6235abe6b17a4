/*
 * Reports whether location permission is granted, with a rule that depends on the Android version.
 * From S onward coarse location is required, together with fine or coarse. Below S every entry in
 * requiredPermissions must be granted, and from Q that list includes background location.
 */
package com.britetix.moments.ui.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import com.britetix.moments.util.Utils

class GetLocationPermissionUseCase(private val context: Context) {

  /**
   * Nothing is cached; each call asks the system again, so a revoked permission shows up on the
   * next call.
   */
  fun invoke(): Boolean {
    return if (Utils.isBuildVersionAboveInclusive(Build.VERSION_CODES.S)) {
      ContextCompat.checkSelfPermission(
        context,
        coarseLocationPermission
      ) == PackageManager.PERMISSION_GRANTED &&
        (
          ContextCompat.checkSelfPermission(
            context,
            fineLocationPermission
          ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
              context,
              coarseLocationPermission
            ) == PackageManager.PERMISSION_GRANTED
          )
    } else {
      requiredPermissions.all { permission ->
        ContextCompat.checkSelfPermission(
          context,
          permission
        ) == PackageManager.PERMISSION_GRANTED
      }
    }
  }
  companion object {
    private const val fineLocationPermission = Manifest.permission.ACCESS_FINE_LOCATION
    private const val coarseLocationPermission = Manifest.permission.ACCESS_COARSE_LOCATION
    private const val backgroundLocationPermission = Manifest.permission.ACCESS_BACKGROUND_LOCATION

    /**
     * Built once when the companion is initialised; it is empty below Q.
     */
    val backgroundPermissions: List<String> = mutableListOf<String>().apply {
      if (Utils.isBuildVersionAboveInclusive(Build.VERSION_CODES.Q)) {
        add(backgroundLocationPermission)
      }
    }

    /**
     * Also fixed at class load; from Q it holds three entries, so the pre-S check also demands
     * background access.
     */
    val requiredPermissions: List<String> = mutableListOf(
      fineLocationPermission,
      coarseLocationPermission
    ).apply {
      if (Utils.isBuildVersionAboveInclusive(Build.VERSION_CODES.Q)) {
        add(backgroundLocationPermission)
      }
    }
  }
}
