/*
 * Shared Kotlin extensions for the app: leveled logging through Logg, in-place list updates,
 * null-guarded lets, SharedPreferences date storage, view-child iteration, a bottom-navigation
 * badge toggle, pixel/dp conversion, Parcel copying and Drawable rendering. The functions are
 * independent of one another. The only state they keep is the badge view stored as a
 * bottom-navigation item's tag, which later show and hide calls read.
 */
package com.britetix.moments.ui.moments.utils

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.log.LogTag
import com.britetix.moments.log.Logg
import com.britetix.moments.ui.findmyjabra.devicemap.LatLng
import com.britetix.moments.util.LocalDateTimeUtil

import java.io.File
import java.util.NoSuchElementException

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@JvmOverloads
fun Any.log(
    message: String,
    additionalTag: LogTag? = null,
) {
    // The tag is the fixed prefix alone when additionalTag is null; for a tag value "BT" it
    // becomes the prefix followed by ".BT".
    val tag = "Sound+" + (additionalTag?.let { ".${it.value}" } ?: "")
    val source = classNameOrValue()
    Logg.log(Log.DEBUG, "$tag -> $source", message)
}

@JvmOverloads
fun Any.toastAndLog(
    message: String,
    additionalTag: LogTag? = null,
) {
    // The toast appears only on dev builds, but the log line is written on every build.
    if (AppInfo.isDevBuild()) {
        toast(message)
    }

    log(message, additionalTag)
}

@JvmOverloads
fun Any.loge(
    message: String,
    additionalTag: LogTag? = null,
) {
    val tag = "Sound+" + (additionalTag?.let { ".${it.value}" } ?: "")
    val source = classNameOrValue()
    Logg.log(Log.ERROR, "$tag -> $source", message)
}

@JvmOverloads
fun Any.logi(
    message: String,
    additionalTag: LogTag? = null,
) {
    val tag = "Sound+" + (additionalTag?.let { ".${it.value}" } ?: "")
    val source = classNameOrValue()
    Logg.log(Log.INFO, "$tag -> $source", message)
}

/**
 * A String receiver names itself, so "Player".log("x") reports the source as "Player" and not
 * "String".
 */
fun Any.classNameOrValue(): String {
    return if (this is String) this else this::class.java.simpleName
}

/**
 * This is a shallow copy: a new ArrayList that holds the same element references.
 */
fun <T> List<T>.copy(): List<T> = ArrayList(this)

fun <T> List<T>.updateFirst(
    predicate: (T) -> Boolean,
    transform: (T) -> Unit,
): List<T> {
    // Only the first match is transformed, in place. The receiver list itself is returned for
    // chaining. If nothing matches, nothing changes.
    firstOrNull { predicate(it) }?.let(transform)
    return this
}

fun <T> List<T>.update(
    predicate: (T) -> Boolean,
    transform: (T) -> Unit,
): List<T> {
    // filter evaluates every predicate first, and only then runs transform on each match.
    filter { predicate(it) }.forEach(transform)
    return this
}

fun <T1, T2, R> safeLet(
    p1: T1?,
    p2: T2?,
    block: (T1, T2) -> R?,
): R? {
    // A null result may mean that a parameter was null or that block itself returned null.
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

fun <T1, T2, T3, R> safeLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    block: (T1, T2, T3) -> R?,
): R? {
    return if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null
}

fun SharedPreferences.editAndApply(change: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    change(editor)
    // apply persists asynchronously, whereas editAndCommit writes synchronously and ignores
    // commit's boolean result.
    editor.apply()
}

@SuppressLint("ApplySharedPref")
fun SharedPreferences.editAndCommit(change: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    change(editor)
    editor.commit()
}

fun SharedPreferences.Editor.putLocalDate(
    key: String,
    date: LocalDate,
) {
    this.putString(key, date.toString())
}

fun SharedPreferences.getLocalDate(key: String): LocalDate? {
    // A missing key gives null, but a stored string that is not an ISO date makes parse throw.
    return this.getString(key, null)?.let { LocalDate.parse(it) }
}

fun SharedPreferences.Editor.putLocalDateTime(
    key: String,
    dateTime: LocalDateTime,
) {
    this.putString(key, dateTime.toString())
}

fun SharedPreferences.getLocalDateTime(key: String): LocalDateTime? {
    // Unlike getLocalDate, parsing goes through LocalDateTimeUtil.tryParse.
    return this.getString(key, null)?.let { LocalDateTimeUtil.tryParse(it) }
}

fun ViewGroup.children(): List<View> {
    // The list is a snapshot of the children at the time of the call.
    return this.asSequence().toList()
}

/**
 * Iteration walks child indexes lazily. hasNext prefetches getChildAt(position) and caches it, and
 * the first null ends iteration permanently. Adding or removing children mid-walk shifts which
 * views are visited.
 */
fun ViewGroup.asSequence(): Sequence<View> {
    val view = this
    return object : Sequence<View> {
        override fun iterator(): Iterator<View> {
            return object : Iterator<View> {
                private var nextValue: View? = null
                private var done = false
                private var position = 0

                override fun hasNext(): Boolean {
                    if (nextValue == null && !done) {
                        nextValue = view.getChildAt(position++)
                        if (nextValue == null) done = true
                    }
                    return nextValue != null
                }

                override fun next(): View {
                    // next works without a prior hasNext call because hasNext does the prefetch;
                    // once the children are exhausted it throws.
                    if (!hasNext()) {
                        throw NoSuchElementException()
                    }
                    val answer = nextValue
                    nextValue = null
                    return answer!!
                }
            }
        }
    }
}

fun BottomNavigationView.setItemWithBadge(
    @IdRes menuItemResId: Int,
    badgeLayoutRes: Int,
    showBadge: Boolean,
    inFrontOfIcon: Boolean = true,
) {
    // These casts assume the first child is the menu view and that the id belongs to a menu item;
    // otherwise they throw ClassCastException.
    val menuView = getChildAt(0) as BottomNavigationMenuView
    val iconView = findViewById<View>(menuItemResId) as BottomNavigationItemView
    // The item's tag holds the inflated badge and marks that a badge is present, which stops a
    // second show call from adding a duplicate.
    val tag = iconView.tag as? View
    if (showBadge) {
        if (tag != null) {
            log("Bottom bar badge already set as a tag, quitting")
            return
        }
        // menuView supplies layout params only; the badge is not attached to it.
        val badge = LayoutInflater.from(context).inflate(badgeLayoutRes, menuView, false)
        // add the badge to the BottomNavigationItemView
        iconView.addView(badge, if (inFrontOfIcon) -1 else 0)
        // Keeping the badge as the tag lets the hide branch find it and remove it.
        iconView.tag = badge
    } else {
        iconView.removeView(tag)
        // Clearing the tag lets the next show call inflate a fresh badge.
        iconView.tag = null
    }
}

fun File.getFileNames(): List<String> = this.listFiles().filterNotNull().map { it.name }

/**
 * Applying the PX unit leaves the value unchanged, so the result is pixels divided by system
 * density, truncated: 90 px at density 3.0 gives 30.
 */
fun Int.toDp(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_PX, toFloat() / Resources.getSystem().displayMetrics.density,
        Resources.getSystem().displayMetrics,
    ).toInt()
}

/**
 * The result is dp times system density, truncated: 10 dp at density 2.75 gives 27.5, returned as
 * 27.
 */
fun Int.toPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, toFloat(),
        Resources.getSystem().displayMetrics,
    ).toInt()
}

fun Int.clamp(
    min: Int,
    max: Int,
): Int = Math.max(min, Math.min(this, max))

@SuppressLint("Recycle")
private fun <T : Parcelable> T.deepCopy(): T {
    // The copy writes the object into a parcel, rewinds to 0 and reads it back using the
    // receiver's class loader.
    return Parcel.obtain().use {
        it.writeParcelable(this, 0)
        it.setDataPosition(0)
        @Suppress("DEPRECATION")
        it.readParcelable(this::class.java.classLoader)
    }
}

fun <T> Parcel.use(block: (Parcel) -> T) =
    try {
        block(this)
    } finally {
        recycle()
    }

/**
 * Only latitude and longitude carry over; altitude, accuracy and the other fields are dropped.
 */
fun Location.latLng() = LatLng(latitude, longitude)

fun Drawable.toBitmap(): Bitmap {
    if (this is BitmapDrawable) {
        if (bitmap != null) {
            // The drawable's own bitmap is returned as is, not a copy.
            return bitmap
        }
    }

    // Drawables without an intrinsic size, such as a plain color reporting -1, render into a 1x1
    // bitmap.
    val bitmap: Bitmap = if (intrinsicWidth > 0 && intrinsicHeight > 0) {
        Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    } else {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }

    val canvas = Canvas(bitmap)
    // Bounds must cover the canvas before draw. Note that this changes the drawable's own bounds.
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}

fun Intent.isUnresolvableIntent(packageManager: PackageManager): Boolean {
    // A null result means no activity can handle the intent, so starting it would throw
    // ActivityNotFoundException.
    return resolveActivity(packageManager) == null
}
