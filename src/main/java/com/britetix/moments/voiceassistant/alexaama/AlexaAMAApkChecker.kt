/*
 * Reports whether the Alexa app package is installed by asking the app context's package manager
 * for its package info.
 */
package com.britetix.moments.voiceassistant.alexaama

import android.content.pm.PackageManager
import com.britetix.moments.app.MomentsApp

class AlexaAMAApkChecker {

    fun isAlexaAMAInstalled(): Boolean {
        val packageManager = MomentsApp.context.packageManager
        return try {
            packageManager.getPackageInfo(ALEXA_AMA_PACKAGE_NAME, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    companion object {
        private const val ALEXA_AMA_PACKAGE_NAME = "com.amazon.dee.app"
    }
}
