/*
 * Extension helpers for views, preferences, parcels, drawables, version strings, permissions,
 * logging and lists. Dates are kept in preferences as their toString text and read back from it.
 * The bottom navigation badge helper keeps the current badge view in the item's tag, so the next
 * call can find it and remove it. The logging helpers use the receiver's class name, or the string
 * itself, as the tag, then send it to Logg.
 */
package com.britetix.moments.ui.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.app.ActivityCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.ui.findmyjabra.map.LatLng
import com.britetix.moments.util.LocalDateTimeUtil
import com.britetix.moments.util.log.LogTag
import com.britetix.moments.util.log.Logg
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView

/**
 * Iterates over the direct children of this group, stopping at the first missing child.
 */
fun ViewGroup.asSequence(): Sequence<View> = object : Sequence<View> {
    override fun iterator() = object : Iterator<View> {
        private var done = false
        private var position = 0
        private var nextValuePosition = -1

        // A position of -1 means no child is waiting. Each probe looks at one index. The first
        // null child sets done, so no later index is looked at. With two children, indexes 0 and 1
        // are returned, index 2 gives null, and the iteration ends.
        override fun hasNext(): Boolean {
            if (nextValuePosition == -1 && !done) {
                nextValuePosition = if (getChildAt(position) == null) -1 else position
                position++
                if (nextValuePosition == -1) {
                    done = true
                }
            }
            return nextValuePosition != -1
        }

        // Clearing the waiting position here makes the next hasNext call move on to the next
        // index, not return the same child again.
        override fun next(): View {
            if (!hasNext()) throw NoSuchElementException()
            val child = getChildAt(nextValuePosition)
            nextValuePosition = -1
            return child
        }
    }
}

fun ViewGroup.children(): List<View> = asSequence().toList()

/**
 * A String receiver is returned as it is, so a plain string can serve as a log tag in place of a
 * class name.
 */
fun Any.classNameOrValue(): String = ((this as? String) ?: this::class.java.simpleName)

fun String.getResId(): Int? = getResId(this, ResourceType.String)

/**
 * The stored text is the ISO form that putLocalDate writes. Text in any other form makes
 * LocalDate.parse throw.
 */
fun SharedPreferences.getLocalDate(key: String): LocalDate? = getString(key, null)?.let { date -> LocalDate.parse(date) }

fun SharedPreferences.Editor.putLocalDate(key: String, date: LocalDate) {
    putString(key, date.toString())
}

fun SharedPreferences.getLocalDateTime(key: String): LocalDateTime? = getString(key, null)?.let { date -> LocalDateTimeUtil.tryParse(date) }

fun SharedPreferences.Editor.putLocalDateTime(key: String, date: LocalDateTime) {
    putString(key, date.toString())
}

/**
 * apply writes to disk in the background, while editAndCommit's commit blocks until the write
 * finishes.
 */
fun SharedPreferences.editAndApply(change: SharedPreferences.Editor.() -> Unit) {
    with(edit()) {
        change()
        apply()
    }
}

@SuppressLint("ApplySharedPref")
fun SharedPreferences.editAndCommit(change: SharedPreferences.Editor.() -> Unit) {
    with(edit()) {
        change()
        commit()
    }
}

/**
 * If min is greater than max, min wins. For example, 5.clamp(7, 3) gives maxOf(7, 3) = 7.
 */
fun Int.clamp(min: Int, max: Int): Int = maxOf(min, minOf(this, max))

/**
 * Uses the system display density and drops any fraction. At density 2.75, 10 dp gives 27 px.
 */
fun Int.dpToPx(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
).toInt()

/**
 * At density 2.0, 25 px gives 12 dp, since the fraction is dropped.
 */
fun Int.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * listFiles returns null when the file is not a directory or cannot be read, and that null is
 * passed on.
 */
fun File.getFileNames(): List<String?>? = listFiles()?.map { it.name }

@SuppressLint("Recycle")
inline fun <reified T : Parcelable> T.deepCopy(): T = Parcel.obtain().use { acquiredParcel ->
    acquiredParcel.writeParcelable(this, 0)
    // The read must start from the beginning of the written data, so the position is set back to 0
    // first. The !! throws if nothing could be read back.
    acquiredParcel.setDataPosition(0)
    acquiredParcel.readParcelable<T>(javaClass.classLoader)!!
}

/**
 * The parcel is recycled even if block throws, so it must not be used after this returns.
 */
fun <T> Parcel.use(block: (Parcel) -> T): T {
    try {
        return block(this)
    } finally {
        recycle()
    }
}

fun Drawable.toBitmap(): Bitmap {
    // The drawable's own bitmap is returned as it is, not a copy, so changes to it show in the
    // drawable.
    if (this is BitmapDrawable && this.bitmap != null) {
        return this.bitmap
    }
    // A drawable with no intrinsic size, such as a plain color, is drawn into a 1x1 bitmap.
    val bitmap: Bitmap = if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) // Single color bitmap will be created
    } else {
        Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    }
    val canvas = Canvas(bitmap)
    // This changes the drawable's own bounds to the bitmap size.
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}

/**
 * returns `true` if a version string is the same as or later than other
 * expects a version string similar to `1.5.2`
 */
fun String.isLaterThan(other: String): Boolean {
    // Each part is compared in turn, and the comparison stops as soon as either string runs out of
    // parts. "1.5.2" against "1.5" is true. "1.5" against "1.5.2" is also true. "1.4.9" against
    // "1.5" is false. A part that is not a number makes toInt throw, and the result is false.
    return try {
        val split = split(".").map { it.toInt() }.toIntArray()
        val currentVersionCode = other.split(".").map { it.toInt() }.toIntArray()

        fun isEqualToOrHigherThan(currentIndex: Int): Boolean {
            return when {
                currentIndex >= split.size || currentIndex >= currentVersionCode.size -> true
                split[currentIndex] > currentVersionCode[currentIndex] -> true
                split[currentIndex] == currentVersionCode[currentIndex] -> {
                    isEqualToOrHigherThan(currentIndex + 1)
                }

                else -> false
            }
        }

        isEqualToOrHigherThan(0)
    } catch (e: Exception) {
        false
    }
}

fun Intent.isUnresolvableIntent(packageManager: PackageManager): Boolean =
    this.resolveActivity(packageManager) == null

fun Location.latLng() = LatLng(latitude, longitude)

fun ActivityResultLauncher<String>.launchNotificationPermissionRequest(
    activity: Activity,
    onRationale: () -> Unit
) {
    // If a rationale should be shown, the permission is not requested. Below Android 13 it is
    // never requested, and onRationale is called instead.
    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")) {
        onRationale()
        return
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        launch("android.permission.POST_NOTIFICATIONS")
        return
    }
    onRationale()
}

@JvmOverloads
fun Any.log(message: String, additionalTag: LogTag? = null) {
    // Gives a tag such as "Sound+ -> MyClass (tag)". loge and logi use "Sound+.tag -> MyClass"
    // instead.
    Logg.log(
        Log.DEBUG,
        "Sound+ -> " + classNameOrValue() + (if (additionalTag != null) " (" + additionalTag.value + ")" else ""),
        message
    )
}

/**
 * JvmOverloads gives the extension a JVM form log(Object, String), which would clash with this
 * function. The different JvmName avoids that.
 */
@JvmName("logTag")
fun log(tag: Any, message: String) = tag.log(message)

@JvmOverloads
fun Any.loge(message: String, additionalTag: LogTag? = null) {
    Logg.log(
        Log.ERROR,
        "Sound+" + (if (additionalTag != null) "." + additionalTag.value else "") + " -> " + classNameOrValue(),
        message
    )
}

@JvmName("logeTag")
fun loge(tag: Any, message: String) = tag.loge(message)

@JvmOverloads
fun Any.logi(message: String, additionalTag: LogTag? = null) {
    Logg.log(
        Log.INFO,
        "Sound+" + (if (additionalTag != null) "." + additionalTag.value else "") + " -> " + classNameOrValue(),
        message
    )
}

@JvmOverloads
fun Any.toastAndLog(message: String, additionalTag: LogTag? = null) {
    // Only dev builds show the toast, but the message is logged in every build.
    if (AppInfo.isDevBuild()) {
        toast(message)
    }
    log(message, additionalTag)
}

/**
 * A shallow copy: the new list holds the same element objects.
 */
fun <T> List<T>.copy(): List<T> = ArrayList(this)

fun BottomNavigationView.setItemWithBadge(
    @IdRes menuItemResId: Int,
    @LayoutRes badgeLayoutRes: Int,
    showBadge: Boolean,
    inFrontOfIcon: Boolean = true
) {
    // The cast throws if the first child is not the menu view. The menu view is only used as the
    // parent for the badge's layout params. The !! throws if the menu item id is not found.
    val bottomNavigationItemView = getChildAt(0) as BottomNavigationMenuView
    val itemView: BottomNavigationItemView = findViewById<BottomNavigationItemView>(menuItemResId)!!
    var badgeContainer: View? = itemView.tag as? View
    if (showBadge) {
        if (badgeContainer != null) {
            itemView.removeView(badgeContainer)
            itemView.tag = null
        }
        badgeContainer = LayoutInflater.from(context).inflate(
            badgeLayoutRes,
            bottomNavigationItemView,
            false
        )
        // An index of -1 adds the badge last, in front of the icon. An index of 0 adds it first,
        // behind the icon.
        itemView.addView(badgeContainer, if (inFrontOfIcon) -1 else 0)
        itemView.tag = badgeContainer
    } else {
        itemView.removeView(badgeContainer)
        itemView.tag = null
    }
}

/**
 * Only the first match is changed, in place, and the same list is returned for chaining. update
 * changes every match.
 */
fun <T> List<T>.updateFirst(predicate: (T) -> Boolean, transform: (T) -> Unit): List<T> {
    firstOrNull { predicate(it) }?.apply(transform)
    return this
}

fun <T> List<T>.update(predicate: (T) -> Boolean, transform: (T) -> Unit): List<T> {
    this.filter(predicate).forEach(transform)
    return this
}
