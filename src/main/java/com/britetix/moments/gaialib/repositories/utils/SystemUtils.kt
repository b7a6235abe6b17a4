/*
 * Reports whether Android developer options are switched on by reading the global setting
 * development_settings_enabled. A null context counts as off, and so does a missing setting,
 * because getInt falls back to 0.
 */
package com.britetix.moments.gaialib.repositories.utils

import android.content.Context
import android.provider.Settings

class SystemUtils {

    companion object {

        private const val DEVELOPMENT_SETTINGS_ENABLED = "development_settings_enabled"

        fun areDeveloperOptionsAvailable(context: Context?): Boolean {
            return (
                context != null &&
                    Settings.Global.getInt(
                        context.contentResolver,
                        DEVELOPMENT_SETTINGS_ENABLED, 0
                    ) != 0
                )
        }
    }
}
