/*
 * Groups app-level helpers: an inclusive SDK level check, a drawable lookup from an AssetProvider
 * by image key, and routines that detect, launch or open a store page for the JPlus package. The
 * package id used switches on AppInfo.isDevBuild.
 */
package com.britetix.moments.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.headset.assets.AssetProvider
import com.britetix.moments.headset.assets.ImageType
import com.britetix.moments.ui.util.ResourceProvider

object Utils {

    /**
     * The check is inclusive, so it is true when the device SDK equals buildVersion.
     */
    @JvmStatic
    fun isBuildVersionAboveInclusive(buildVersion: Int) = Build.VERSION.SDK_INT >= buildVersion

    fun AssetProvider.getDrawable(imageKey: String): Drawable? {
        // An unrecognised key or a missing asset returns null instead of throwing.
        val imageType = ImageType.from(imageKey) ?: return null
        return this.getImageAsset(imageType)?.getImage(ResourceProvider())
    }

    fun Context.isJPlusInstalled(): Boolean {
        val packageName = if (AppInfo.isDevBuild()) "com.britetix.plus.debug" else "com.britetix.plus"
        return try {
            // Only the lookup's outcome matters. A missing package throws NameNotFoundException,
            // which maps to false.
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun openJPlus() {
        val packageName = if (AppInfo.isDevBuild()) "com.britetix.plus.debug" else "com.britetix.plus"
        // This is null when the package is absent or has no launcher activity, and in that case
        // nothing happens.
        val launchIntent = MomentsApp.context.packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            MomentsApp.context.startActivity(launchIntent)
        }
    }

    fun Context.openJPlusStorePage(fromChina: Boolean = false) {
        // The fromChina path opens a fixed web page instead of a store listing.
        if (fromChina) {
            val intent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://www.vendor.example/software-and-services/apps/download"
                    )
                )
            // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-activity Context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } else {
            // Dev builds target this app's own package id here, unlike the two detection and
            // launch helpers above.
            val packageName = if (AppInfo.isDevBuild()) {
                MomentsApp.context.packageName
            } else {
                "com.britetix.plus"
            }
            try {
                val intent =
                    Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data =
                    Uri.parse("market://details?id=$packageName")
                startActivity(intent)
            } catch (anf: ActivityNotFoundException) {
                val intent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "https://play.google.com/store/apps/details?id=$packageName"
                        )
                    )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }
}
