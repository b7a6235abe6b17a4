/*
 * Holds process-wide app metadata: build type and flavor parsed from fixed strings into enums,
 * predicates over them, an emulator heuristic on Build fields, package lookup and two settable
 * flags. With "release" and "production", isProdReleaseBuild is true, while isEapBuild, isDevBuild
 * and isStagingEnviroment are false.
 */
package com.britetix.moments.jabralib.meta

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.util.Locale

object AppInfo {

    private var showToastInSetAmbienceMode = false
    var isTesting: Boolean = false
        private set

    /**
     * valueOf throws IllegalArgumentException if the uppercased text matches no constant.
     */
    fun buildType(): BuildType = BuildType.valueOf("release".uppercase(Locale.US))

    fun isEapBuild(): Boolean = buildFlavor() == BuildFlavor.PRODUCTION && buildType() == BuildType.EAP

    /**
     * Heuristic: true if any listed Build value matches.
     */
    fun isRunningOnEmulator() = Build.FINGERPRINT.startsWith("generic") ||
        Build.FINGERPRINT.startsWith("unknown") ||
        Build.MODEL.contains("google_sdk") ||
        Build.MODEL.contains("Emulator") ||
        Build.MODEL.contains("Android SDK built for x86") ||
        Build.MANUFACTURER.contains("Genymotion") ||
        (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
        "google_sdk" == Build.PRODUCT

    fun isProdReleaseBuild(): Boolean = buildFlavor() == BuildFlavor.PRODUCTION && buildType() == BuildType.RELEASE

    fun isDevBuild(): Boolean = buildType() == BuildType.INTERNAL

    fun isStagingEnviroment(): Boolean = buildFlavor() == BuildFlavor.STAGING

    fun getPackageInfo(context: Context): AppPackageInfo =
        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            AppPackageInfo(
                info.packageName,
                info.versionName ?: "",
            )
        } catch (e: PackageManager.NameNotFoundException) {
            // An unknown package yields two empty strings instead of throwing.
            AppPackageInfo("", "")
        }

    /**
     * A fixed locale keeps the "i" from mapping to a dotted capital under Turkish rules.
     */
    private fun buildFlavor(): BuildFlavor = BuildFlavor.valueOf("production".uppercase(Locale.ENGLISH))

    data class AppPackageInfo(val packageName: String, val versionName: String)

    fun setTesting(isTesting: Boolean) {
        // Qualified because the parameter shadows the property.
        AppInfo.isTesting = isTesting
    }

    fun setShowToastInSetAmbienceMode(showToastInSetAmbienceMode: Boolean) {
        AppInfo.showToastInSetAmbienceMode = showToastInSetAmbienceMode
    }

    fun getShowToastInSetAmbienceMode() = showToastInSetAmbienceMode
}
