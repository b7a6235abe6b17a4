package com.britetix.moments.jabralib.bluetooth.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Checks that the correct bluetooth permissions have been granted given SDK.
 * These permissions are called Nearby Devices.
 */
class NearbyDevicesPermissionChecker {
    /**
     * Before Android 12 (API S) this runtime permission does not exist, so it counts as granted.
     * From S on, only BLUETOOTH_SCAN is checked.
     */
    fun getPermission(context: Context) =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            true
        } else {
            val state = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN)
            state == PackageManager.PERMISSION_GRANTED
        }
}
