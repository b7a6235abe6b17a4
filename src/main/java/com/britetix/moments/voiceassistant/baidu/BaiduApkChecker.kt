/*
 * Reports whether a fixed package is installed by asking the app's package manager for its info; a
 * successful lookup means present.
 */
package com.britetix.moments.voiceassistant.baidu

import android.content.pm.PackageManager
import com.britetix.moments.app.MomentsApp

class BaiduApkChecker {

    fun isBaiduInstalled(): Boolean {
        val packageManager = MomentsApp.context.packageManager
        return try {
            packageManager.getPackageInfo(BAIDU_PACKAGE_NAME, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    companion object {
        private const val BAIDU_PACKAGE_NAME = "com.baidu.duer.superapp"
    }
}
