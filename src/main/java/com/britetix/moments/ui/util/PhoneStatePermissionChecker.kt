/*
 * Reports whether READ_PHONE_STATE is held on Android 12 and later, checking it against the
 * application context, and returns true on older versions.
 */
package com.britetix.moments.ui.util

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.britetix.moments.app.MomentsApp

object PhoneStatePermissionChecker {

    fun hasPhoneStatePermission(): Boolean {
      // permission only relevant for Android 12+
        if (MomentsApp.isAndroid12OrAbove) {
            return ContextCompat.checkSelfPermission(
                MomentsApp.context,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        }
        return true
    }
}
