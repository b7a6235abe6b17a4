/*
 * Reports whether the Bluetooth scan permission is held, treating it as granted before Android 12,
 * and supplies the permissions to request at runtime.
 */
package com.britetix.moments.ui.util

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.britetix.moments.app.MomentsApp
import androidx.appcompat.app.AppCompatActivity

object NearbyDevicesPermissionChecker {
    const val BLUETOOTH_SCAN = "android.permission.BLUETOOTH_SCAN"
    const val BLUETOOTH_CONNECT = "android.permission.BLUETOOTH_CONNECT"
    fun isPermissionGranted(): Boolean {
        if (MomentsApp.isAndroid12OrAbove) {
            // Only BLUETOOTH_SCAN is checked here, so holding the scan permission alone yields
            // true.
            return ContextCompat.checkSelfPermission(
                MomentsApp.context, BLUETOOTH_SCAN
            ) == PackageManager.PERMISSION_GRANTED
        }
        return true
    }

    fun hasDeniedThePermission(activity: AppCompatActivity): Boolean {
        // True only on Android 12 or later when the system reports that a rationale should be
        // shown.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.shouldShowRequestPermissionRationale(activity, BLUETOOTH_SCAN)
    }

    fun getManifestPermission(): Array<String> = arrayOf(
        BLUETOOTH_SCAN,
        BLUETOOTH_CONNECT
    )
}
