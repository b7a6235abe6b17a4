/*
 * Keeps one boolean flag per device id in a dedicated shared-preferences file, recording which
 * devices have connected.
 */
package com.britetix.moments.analytics

import android.content.SharedPreferences
import com.britetix.moments.ui.util.editAndApply
import com.britetix.moments.ui.util.getPreferences

class PreferencesAnalyticsRepository : AnalyticsRepository {
    val preferences: SharedPreferences = getPreferences(ANALYTICS_PREFERENCES)

    override fun setDeviceConnected(deviceId: String) {
        preferences.editAndApply {
            // The key is the prefix plus the id, so id abc maps to DEVICE_ID_CONNECTED_abc. Only
            // true is ever written, so this class never clears a flag.
            putBoolean("$DEVICE_ID_CONNECTED_PREFIX$deviceId", true)
        }
    }

    override fun wasDeviceConnected(deviceId: String): Boolean {
        // An id that was never stored reads as false.
        return preferences.getBoolean("$DEVICE_ID_CONNECTED_PREFIX$deviceId", false)
    }

    companion object {
        private const val ANALYTICS_PREFERENCES = "com.britetix.moments.analytics.PreferencesAnalyticsRepository"

        private const val DEVICE_ID_CONNECTED_PREFIX = "DEVICE_ID_CONNECTED_"
    }
}
