/*
 * Reports facts about the running build, install and device. Build flavor and type come from fixed
 * strings, and the dev, EAP and staging checks are derived from them. Install, installer and
 * version details are read through the PackageManager or PackageVersionInfo with the given
 * Context. A few mutable flags hold runtime switches.
 */
package com.britetix.moments.app.meta

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.britetix.moments.BuildConfig
import java.text.SimpleDateFormat
import java.util.Locale

object AppInfo {
    private val VALID_INSTALLERS = arrayOf("com.android.vending", "com.google.android.feedback")

    private val buildTimestampFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)

    /**
     * Looks up a fixed package id, not context.packageName. If it is not installed, this returns
     * -1.
     */
    private fun getInstallTime(context: Context): Long {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(
                "com.britetix.moments",
                0
            )
            packageInfo.firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            -1
        }
    }

    fun buildFlavor() =
        BuildFlavor.valueOf("production".uppercase(Locale.US))

    /**
     * The formatter is created once and shared by every call, with a fixed US pattern such as
     * 2024-01-31 13:05.
     */
    fun buildTimestamp(): String = buildTimestampFormat.format(BuildConfig.CONFIG_BUILD_TIMESTAMP)

    fun buildType() =
        BuildType.valueOf("release".uppercase(Locale.US))

    fun ciBuildNumber(): Int = 0

    fun ciJobName(): String = "local"

    fun ciVcsBranch(): String = "?"

    fun ciVcsCommit(): String = "LOCAL"

    fun isCiBuild(): Boolean = false

    @Suppress("ConstantConditionIf")
    fun isDevBuild(): Boolean = buildType() == BuildType.INTERNAL

    @Suppress("ConstantConditionIf")
    fun isEapBuild(): Boolean =
        buildFlavor() == BuildFlavor.PRODUCTION && buildType() == BuildType.EAP

    var isTesting = false

    fun isRunningOnEmulator(): Boolean {
        // Any one match counts as an emulator. Only the brand and device test needs both of its
        // parts to start with "generic".
        return Build.FINGERPRINT.startsWith("generic")
            || Build.FINGERPRINT.startsWith("unknown")
            || Build.MODEL.contains("google_sdk")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for x86")
            || Build.MANUFACTURER.contains("Genymotion")
            || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
            || "google_sdk" == Build.PRODUCT
    }

    fun isSideLoaded(context: Context): Boolean =
        try {
            // API SDK_30 update for getting Installer Package source

            val installingPackageName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            else
                context.packageManager.getInstallerPackageName(context.packageName)

            // The result is true when the installer is missing or not in VALID_INSTALLERS. For
            // example, an app installed over adb reports a null installer and counts as
            // sideloaded.
            installingPackageName == null || installingPackageName !in VALID_INSTALLERS
        } catch (t: Throwable) {
            // A failed lookup of any kind is treated as sideloaded rather than rethrown.
            true
        }

    var showPythonHardwareVersion = false

    var showDistanceInPythonDeviceList: Boolean = false

    @Suppress("ConstantConditionIf")
    fun isStagingEnviroment(): Boolean = (
        buildFlavor() == BuildFlavor.STAGING
        )

    fun timeSinceInstall(context: Context): Long {
        val currentTime = System.currentTimeMillis()
        val installTime = getInstallTime(context)
        // When getInstallTime falls back to -1, the result is the current time plus 1 ms, not a
        // real elapsed time.
        return currentTime - installTime
    }

    fun version(context: Context) =
        AppVersion(versionName(context))

    fun versionCode(context: Context): Long =
        PackageVersionInfo.forApp(context).versionCode()

    fun versionName(context: Context): String =
        PackageVersionInfo.forApp(context).versionName()

    fun versionStamp(context: Context): String =
        PackageVersionInfo.forApp(context).toString()
}
