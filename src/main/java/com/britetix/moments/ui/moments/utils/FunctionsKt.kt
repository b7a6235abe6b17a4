/*
 * Top-level helpers for showing toasts and snackbars, opening web pages in Custom Tabs, sending
 * the user to an app or its store listing, looking up resources, working with files under the
 * app's internal files directory, comparing two Gson trees and posting delayed work. Most helpers
 * take their context from MomentsApp.context rather than a caller's context. Resource lookups
 * create a new ResourceProvider on every call. openInstallPageForBritetixApp either opens a web
 * page or hands off to openInstallPageForApp, which tries several intents in turn.
 */
package com.britetix.moments.ui.moments.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabsIntent

import com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE
import com.google.android.material.snackbar.Snackbar.LENGTH_SHORT
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.ui.ActivityBase
import com.britetix.moments.ui.ErrorSnackBar

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Uses the application context, so no Activity is needed; longToast selects LENGTH_LONG, otherwise
 * LENGTH_SHORT.
 */
fun toast(message: String, longToast: Boolean = false) =
    Toast.makeText(
        MomentsApp.context,
        message,
        if (longToast) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
    ).show()

fun toast(@StringRes stringRes: Int) = toast(getString(stringRes))
fun runnable(toRun: () -> Unit) = Runnable {
    toRun()
}

/**
 * LENGTH_INDEFINITE keeps this bar on screen until it is dismissed, unlike snackBar below, which
 * uses LENGTH_SHORT.
 */
@SuppressLint("Range")
fun errorSnackBar(parent: ViewGroup, action: (() -> Unit)): ErrorSnackBar =
    ErrorSnackBar(parent, LENGTH_INDEFINITE)
        .setBackgroundColor(R.color.britetix_yellow)
        .setTextsColor(R.color.text_inverse)
        .setAction(action)

@SuppressLint("Range")
fun snackBar(parent: ViewGroup, @StringRes message: Int): ErrorSnackBar =
    ErrorSnackBar(parent, LENGTH_SHORT)
        .setTextsColor(R.color.text_default)
        .setText(getString(message))

fun openInCustomTabs(
    activity: Activity,
    url: String,
    startEnterAnim: Int = R.anim.in_from_right,
    startExitAnim: Int = R.anim.fade_out,
    exitEnterAnim: Int = R.anim.fade_in,
    exitExitAnim: Int = R.anim.out_right
) {
    // The toolbar colour comes from the getColor helper in this file, not from the activity's
    // theme.
    val builder = CustomTabsIntent.Builder()
        .setToolbarColor(getColor(R.color.black))

    builder
        .setStartAnimations(activity, startEnterAnim, startExitAnim)
        .setExitAnimations(activity, exitEnterAnim, exitExitAnim)
        .build()
        .launchUrl(activity, Uri.parse(url))
}

/**
 * Only a sideloaded install that is not a dev build gets the web page from the string resource;
 * every dev build, sideloaded or not, goes to openInstallPageForApp.
 */
fun openInstallPageForBritetixApp(activity: Activity, packageName: String) {
    val isSideloaded = AppInfo.isSideLoaded(MomentsApp.context)
    val devBuild = AppInfo.isDevBuild()

    if (isSideloaded && !devBuild) {
        openInCustomTabs(
            activity,
            getString(R.string.britetix_apps_china_url)
        )
    } else {
        openInstallPageForApp(activity, packageName)
    }
}

fun openInstallPageForApp(activity: Activity, packageName: String) {
    // Plain startActivity is the default. It is replaced when the activity is a BaseActivity or an
    // ActivityBase, so the new screen slides in from the bottom; if both checks match, the
    // ActivityBase launcher wins because it is assigned last.
    var launch: (Intent) -> Unit = { intent -> activity.startActivity(intent) }
    if (activity is BaseActivity) {
        launch = { intent -> activity.launchActivity(intent, Transition.IN_FROM_BOTTOM) }
    }
    if (activity is ActivityBase) {
        launch = { intent -> activity.launchActivity(intent, Transition.IN_FROM_BOTTOM) }
    }
    try {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launchable activity. The !! then throws, and the catch below moves on to the store
        // listing.
        val intent = activity.packageManager.getLaunchIntentForPackage(packageName)
        launch(intent!!)
    } catch (e: Exception) {
        try {
            launch(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            launch(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }
}

/**
 * Returns true only when getPackageInfo returns; NameNotFoundException means the package is not
 * visible to this app.
 */
fun isAppInstalled(packageName: String) = try {
    MomentsApp.context.packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

/**
 * Each of these wrappers builds a fresh ResourceProvider, so nothing is cached between calls.
 */
fun getString(@StringRes resId: Int): String = ResourceProvider().getString(resId)

fun getString(resourceName: String?): String? = ResourceProvider().getString(resourceName)

fun getStringOrNull(resourceName: String?): String? =
    ResourceProvider().getStringOrNull(resourceName)

fun getString(@StringRes resId: Int, vararg formatArgs: Any): String =
    ResourceProvider().getString(resId, *formatArgs)

fun getPluralString(@PluralsRes resId: Int, quantity: Int): String =
    ResourceProvider().getPluralString(resId, quantity)

fun getPluralString(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any): String =
    ResourceProvider().getPluralString(resId, quantity, *formatArgs)

fun getColor(@ColorRes resId: Int): Int = ResourceProvider().getColor(resId)

fun getTypeFace(@FontRes resId: Int): Typeface? = ResourceProvider().getTypeFace(resId)

fun getDimen(@DimenRes resId: Int): Float = ResourceProvider().getDimen(resId)

fun getDrawable(@DrawableRes resId: Int): Drawable? = ResourceProvider().getDrawable(resId)

fun getDrawable(resourceName: String?): Drawable? = ResourceProvider().getDrawable(resourceName)

fun getDrawableAsBitmap(@DrawableRes resId: Int): Bitmap? =
    ResourceProvider().getDrawableAsBitmap(resId)

fun getVectorDrawableAsBitmap(@DrawableRes resId: Int, width: Int, height: Int): Bitmap? =
    ResourceProvider().getVectorDrawableAsBitmap(resId, width, height)

/**
 * An unmatched name makes getIdentifier return 0, not null. Null is returned only when the lookup
 * throws, and that exception is logged.
 */
fun getResId(resourceName: String?, type: ResourceType): Int? = try {
    MomentsApp.context.resources.getIdentifier(
        resourceName, type.typeString, MomentsApp.context.packageName
    )
} catch (e: Exception) {
    loge("getResId", "Failed to get resource with id: $resourceName, exception: $e")
    null
}

fun getPreferences(
    name: String? =
        "${MomentsApp.context.packageName}_preferences"
): SharedPreferences = MomentsApp.context.getSharedPreferences(name, Context.MODE_PRIVATE)!!

/**
 * mkdir creates only the last directory level, and its result is ignored, so an existing directory
 * is returned as is.
 */
fun Context.openInternalFileDirectory(directoryName: String): File? =
    File(filesDir, directoryName).apply { mkdir() }

fun Context.openInternalFileOutput(directoryName: String = "", fileName: String): FileOutputStream {
    // A slash is added only for a non-empty directory: ("", "a.json") gives "a.json", and
    // ("cache", "a.json") gives "cache/a.json". The directory is not created here, so a missing
    // one makes outputStream throw FileNotFoundException; call openInternalFileDirectory first.
    val path = "$directoryName${if (directoryName.isEmpty()) "" else "/"}$fileName"
    return File(filesDir, path).outputStream()
}

fun Context.openInternalFileInput(directoryName: String = "", fileName: String): FileInputStream {
    val path = "$directoryName${if (directoryName.isEmpty()) "" else "/"}$fileName"
    // Uses the same path rule as openInternalFileOutput; a missing file makes inputStream throw
    // FileNotFoundException.
    return File(filesDir, path).inputStream()
}

fun Context.deleteInternalFile(directoryName: String = "", fileName: String): Boolean {
    val path = "$directoryName${if (directoryName.isEmpty()) "" else "/"}$fileName"
    // Returns false when nothing is deleted, for example when the file is absent or is a non-empty
    // directory.
    return File(filesDir, path).delete()
}

// Collects the paths at which the two JSON trees differ.
fun deepDiff(
    first: JsonElement,
    second: JsonElement,
    path: String = "",
    diffs: MutableSet<String> = mutableSetOf()
): Set<String> {
    // Gson equality is structural, so equal subtrees add nothing. Every recursive call shares and
    // returns the same diffs set.
    if (first == second) return diffs

    // A primitive or null that differs, or a value of a different kind, is reported at its own
    // path without looking further.
    if (first is JsonPrimitive || first.isJsonNull ||
        first.isJsonObject != second.isJsonObject || first.isJsonArray != second.isJsonArray
    ) {
        // At the root the path is "", so a root-level mismatch adds the empty string.
        diffs.add(path)
        return diffs
    }

    // A child path is the key at the root and parent.key below it, so key b under a becomes "a.b".
    // A key that is absent from second is recorded at the parent's path, not the child's.
    if (first is JsonObject) {
        first.entrySet().forEach { entry ->
            second.asJsonObject[entry.key]?.let { secondChild ->
                val currentPath = if (path.isNotEmpty()) "$path.${entry.key}" else "${path}${entry.key}"
                deepDiff(entry.value, secondChild, currentPath, diffs) ?: diffs.add(path)
            } ?: diffs.add(path)
        }
        // Keys present only in second also mark the parent path.
        if (second.asJsonObject.keySet().any { !first.has(it) }) diffs.add(path)
    } else if (first is JsonArray) {
        // Arrays of different length are marked at the array's path without comparing any
        // elements.
        if (first.size() != second.asJsonArray.size()) {
            diffs.add(path)
        } else {
            // Elements recurse with the array's own path and no index added, so [1,2] against
            // [1,3] under "tags" records just "tags".
            first.forEachIndexed { i, firstChild ->
                val secondChild = second.asJsonArray.elementAtOrNull(i)
                if (secondChild != null) {
                    deepDiff(firstChild, secondChild, path, diffs) ?: diffs.add(path)
                } else {
                    diffs.add(path)
                }
            }
        }
    }
    return diffs
}

fun postDelayed(delayMillis: Long, r: () -> Unit) {
    // The no-argument Handler binds to the calling thread's Looper, so this must be called on a
    // thread that has one, such as the main thread.
    Handler().postDelayed(r, delayMillis)
}
