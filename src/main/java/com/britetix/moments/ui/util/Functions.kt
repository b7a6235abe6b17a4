/*
 * Top-level UI helpers cover several jobs: resource lookups that build a new ResourceProvider on
 * each call and forward to it, preferences and internal-storage files, toasts and snack bars,
 * null-guarded multi-argument lets, opening apps or store pages, and a recursive JSON comparison.
 * Several helpers use MomentsApp.context rather than a context passed in by the caller. The three
 * file helpers build their path the same way, putting a slash between directoryName and fileName
 * only when directoryName is not empty.
 */
package com.britetix.moments.ui.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabsIntent

import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.jabralib.extensions.getResId
import com.britetix.moments.ui.util.activities.BaseActivity

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Each resource wrapper creates a fresh ResourceProvider per call and holds no state of its own
 * between calls.
 */
fun getString(resId: Int) = ResourceProvider().getString(resId)

fun getString(resId: Int, vararg formatArgs: Any) = ResourceProvider().getString(resId, *formatArgs)

fun getPluralString(resId: Int, quantity: Int) = ResourceProvider().getPluralString(resId, quantity)

fun getPluralString(resId: Int, quantity: Int, vararg formatArgs: Any) =
    ResourceProvider().getPluralString(resId, quantity, *formatArgs)

fun getColor(resId: Int) = ResourceProvider().getColor(resId)

fun getColor(resId: Int, context: Context) = ResourceProvider().getColor(resId, context)

fun getDrawable(resId: Int) = ResourceProvider().getDrawable(resId)

fun getDrawable(resId: Int, context: Context) = ResourceProvider().getDrawable(resId, context)

fun getDrawableAsBitmap(resId: Int) = ResourceProvider().getDrawableAsBitmap(resId)

fun getVectorDrawableAsBitmap(resId: Int, width: Int, height: Int) =
    ResourceProvider().getVectorDrawableAsBitmap(resId, width, height)

fun getTypeFace(resId: Int) = ResourceProvider().getTypeFace(resId)

fun getDrawable(resourceName: String?) = ResourceProvider().getDrawable(resourceName)

fun getDimen(resId: Int) = ResourceProvider().getDimen(resId)

fun getString(resourceName: String?) = ResourceProvider().getString(resourceName)

fun getStringOrNull(resourceName: String?) = ResourceProvider().getStringOrNull(resourceName)

/**
 * Without an argument every caller opens the same private preferences file, so keys written
 * through the default are shared app-wide.
 */
fun getPreferences(name: String = "com.britetix.moments_preferences"): SharedPreferences =
    MomentsApp.context.getSharedPreferences(name, Context.MODE_PRIVATE)

/**
 * Uses the application context, so it can be called without an activity at hand.
 */
fun toast(message: String, longToast: Boolean = false) {
    Toast.makeText(
        MomentsApp.context, message,
        if (longToast) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
    ).show()
}

/**
 * The string resource is resolved first and then shown as a short toast.
 */
fun toast(stringRes: Int) {
    toast(getString(stringRes))
}

/**
 * ("", "a.json") opens filesDir/a.json and ("cache", "a.json") opens filesDir/cache/a.json; a
 * missing file or directory makes the stream constructor throw FileNotFoundException.
 */
fun openInternalFileInput(context: Context, directoryName: String = "", fileName: String) =
    FileInputStream(File(context.filesDir, directoryName + (if (directoryName.isEmpty()) "" else "/") + fileName))

/**
 * Creates or truncates the file but never its directory, so call openInternalFileDirectory first
 * when directoryName is set.
 */
fun openInternalFileOutput(context: Context, directoryName: String = "", fileName: String) =
    FileOutputStream(File(context.filesDir, directoryName + (if (directoryName.isEmpty()) "" else "/") + fileName))

fun openInternalFileDirectory(context: Context, directoryName: String): File =
    File(context.filesDir, directoryName).also {
        // mkdir creates only the last path level and its result is ignored, so an already existing
        // directory is not an error.
        it.mkdir()
    }

/**
 * Returns File.delete's result, which is false rather than an exception when the file is missing
 * or cannot be removed.
 */
fun deleteInternalFile(context: Context, directoryName: String = "", fileName: String) =
    File(context.filesDir, directoryName + (if (directoryName.isEmpty()) "" else "/") + fileName).delete()

/**
 * Short duration, default text colour and no action; the message is resolved from its resource id
 * before it is set.
 */
@SuppressLint("Range")
fun snackBar(parent: ViewGroup, @StringRes message: Int): ErrorSnackBar =
    ErrorSnackBar(parent, Snackbar.LENGTH_SHORT)
        .setTextsColor(R.color.text_default)
        .setText(getString(message))

/**
 * LENGTH_INDEFINITE keeps it on screen until dismissed, and no text is set here, so callers add it
 * on the returned ErrorSnackBar.
 */
@SuppressLint("Range")
fun errorSnackBar(parent: ViewGroup, action: () -> Unit): ErrorSnackBar =
    ErrorSnackBar(parent, Snackbar.LENGTH_INDEFINITE)
        .setBackgroundColor(R.color.britetix_yellow)
        .setTextsColor(R.color.text_inverse)
        .setAction(action)

/**
 * Runs block only when all four arguments are non-null and passes them as non-null types; any null
 * argument yields null, as does a block returning null, so callers cannot tell the two cases
 * apart.
 */
inline fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> safeLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    p4: T4?,
    block: (T1, T2, T3, T4) -> R?
): R? {
    return if (p1 != null && p2 != null && p3 != null && p4 != null) block(p1, p2, p3, p4) else null
}

/**
 * Same rule as the four-argument form, for three values.
 */
inline fun <T1 : Any, T2 : Any, T3 : Any, R : Any> safeLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    block: (T1, T2, T3) -> R?
): R? {
    return if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null
}

/**
 * Same rule for two values.
 */
inline fun <T1 : Any, T2 : Any, R : Any> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? {
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

/**
 * A null name returns null without touching the context; otherwise the type's typeString is passed
 * as the resource type.
 */
fun getResId(resourceName: String?, type: ResourceType): Int? =
    resourceName?.let { MomentsApp.context.getResId(it, type.typeString) }

fun getDrawablePath(@DrawableRes resId: Int) =
    Uri.parse(
        (
            ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + R::class.java.`package`?.name + "/" + resId
            )
    ).toString()

/**
 * The market scheme is tried first; if no activity handles it, the same details page opens over
 * https. An ActivityNotFoundException from the second attempt is not caught.
 */
fun openPlayStorePageForApp(context: Context, packageName: String) {
    try {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
        )
    } catch (anfe: ActivityNotFoundException) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
        )
    }
}

fun openInstallPageForApp(activity: Activity, packageName: String) {
    // BaseActivity launches with its own bottom transition; any other activity starts it directly
    val dynamicLaunch =
        (activity as? BaseActivity)?.let<BaseActivity, (Intent) -> Unit> {
            { intent ->
                (activity as BaseActivity).launchActivity(intent, Transition.IN_FROM_BOTTOM)
            }
        } ?: { activity.startActivity(it) }

    // A missing app makes the launch intent null, which falls back to the store page, as does a
    // lookup or launch that throws.
    try {
        // The returned intent is discarded; also is used only to launch or to throw into the catch
        // below.
        activity.packageManager.getLaunchIntentForPackage(packageName)
            .also {
                it?.let { intent ->
                    dynamicLaunch(intent)
                } ?: throw ActivityNotFoundException()
            }
    } catch (e: Exception) {
        // Any exception from the first attempt, not only ActivityNotFoundException, reaches this
        // store fallback, which uses the same launch style as the app launch.
        try {
            dynamicLaunch(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            // Only an ActivityNotFoundException from the market link reaches the web page; a
            // failure here propagates to the caller.
            dynamicLaunch(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }
}

fun openInstallPageForBritetixApp(activity: Activity, packageName: String) {
    val sideLoaded = AppInfo.isSideLoaded(MomentsApp.context)
    val devBuild = AppInfo.isDevBuild()
    // Only a sideloaded build that is not a dev build opens the configured web page; all other
    // builds go through the normal install flow.
    if (sideLoaded && !devBuild) {
        openInCustomTabs(activity, getString(R.string.britetix_apps_china_url))
    } else {
        openInstallPageForApp(activity, packageName)
    }
}

/**
 * The default animations slide the tab in from the right while the activity fades, and reverse
 * this on exit; the toolbar colour comes from the one-argument getColor.
 */
fun openInCustomTabs(
    activity: Activity,
    url: String,
    startEnterAnim: Int = R.anim.in_from_right,
    startExitAnim: Int = R.anim.fade_out,
    exitEnterAnim: Int = R.anim.fade_in,
    exitExitAnim: Int = R.anim.out_right
) {
    CustomTabsIntent.Builder().setToolbarColor(
        getColor(R.color.widget_header_background)
    ).setStartAnimations(activity, startEnterAnim, startExitAnim)
        .setExitAnimations(activity, exitEnterAnim, exitExitAnim).build()
        .also { intent ->
            intent.launchUrl(
                activity, Uri.parse(url)
            )
        }
}

fun isAppInstalled(packageName: String) =
    try {
        // Flag 0 asks for no extra package details; only NameNotFoundException maps to false, and
        // other exceptions propagate.
        MomentsApp.context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

fun postDelayed(delayMillis: Long, r: () -> Unit) {
    // Runs r on the main thread whichever thread calls this; the new Handler is not returned, so
    // the post cannot be cancelled.
    Handler(Looper.getMainLooper()).postDelayed({ r() }, delayMillis)
}

/**
 * Collects paths where first differs from second into diffs, which is shared through the recursion
 * and returned. The walk follows first, so keys present only in second are never reported. For
 * {a:{b:1}} against {a:{b:2}} the result is {"a.b"}; against {a:{}} it is {"a"}.
 */
fun deepDiff(
    first: JsonElement,
    second: JsonElement,
    path: String = "",
    diffs: MutableSet<String> = mutableSetOf()
): Set<String> {
    // Gson compares whole trees structurally, so identical subtrees return here without adding
    // anything.
    if (first == second) return diffs

    // A primitive or JSON null on the first side records its own path whatever type second has.
    if (first is JsonPrimitive || first.isJsonNull) {
        diffs.add(path)
    } else if (first is JsonObject) {
        first.entrySet().forEach { entry ->
            val key = entry.key
            val childPath = path + if (path.isEmpty()) key else ".$key"
            // deepDiff always returns a non-null set, so this is null only when second lacks the
            // key or is not an object. In that case the parent path, not childPath, is recorded.
            if ((second as? JsonObject)?.get(key)?.let {
                deepDiff(
                    entry.value, it,
                    childPath, diffs
                )
                } == null
            ) diffs += path
        }
    } else if (first is JsonArray) {
        // Arrays of different lengths, or an array against a non-array, record the array's path. Equal-length arrays compare
        // elements by index under the same path, since indexes are not added to the path.
        if (second !is JsonArray || first.size() != second.size()) {
            diffs += path
        } else {
            // For [1,2] against [1,3] under path "list", index 1 adds "list", and the set keeps
            // that path only once.
            first.forEachIndexed { index, value ->
                second.asJsonArray.elementAtOrNull(index)?.let {
                    deepDiff(value, it, path, diffs)
                } ?: diffs.add(path)
            }
        }
    }

    return diffs
}
