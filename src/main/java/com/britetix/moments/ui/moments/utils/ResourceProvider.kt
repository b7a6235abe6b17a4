/*
 * Wraps Android resource lookups so callers need no Context, since every method reads from
 * MomentsApp.context. String, plural and decoded-bitmap lookups throw a RuntimeException in dev
 * builds but otherwise fall back to an empty string or null. Drawable lookups report through loge
 * and return null. Name-based lookups resolve the name through getResId with a ResourceType, and
 * the vector-to-bitmap methods reuse getDrawable before drawing onto a new canvas.
 */
package com.britetix.moments.ui.moments.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spanned
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.AppInfo
import java.io.InputStream

@Suppress("TooManyFunctions", "SwallowedException")
open class ResourceProvider {

    /**
     * Only this overload is open, so a subclass can replace the plain id lookup without touching
     * the others.
     */
    open fun getString(@StringRes resId: Int): String =
        try {
            MomentsApp.context.getString(resId)
        } catch (e: Exception) {
            if (AppInfo.isDevBuild()) {
                throw RuntimeException("Invalid string!! exception: $e")
            }
            ""
        }

    fun getString(resourceName: String?): String? =
        try {
            // If getResId returns null, the !! throws inside the try, so an unknown name ends the
            // same way as a bad id.
            MomentsApp.context.resources.getString(getResId(resourceName, ResourceType.String)!!)
        } catch (e: Exception) {
            if (AppInfo.isDevBuild()) {
                throw RuntimeException("Invalid string!! exception: $e")
            }
            ""
        }

    /**
     * Never throws, even in dev builds, so callers can tell a missing string (null) from an empty
     * one.
     */
    fun getStringOrNull(resourceName: String?): String? =
        try {
            MomentsApp.context.resources.getString(getResId(resourceName, ResourceType.String)!!)
        } catch (e: Exception) {
            null
        }

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String =
        try {
            // Each argument fills one placeholder, so "%1$d of %2$d" with 3 and 5 gives "3 of 5".
            MomentsApp.context.resources.getString(resId, *formatArgs)
        } catch (e: Exception) {
            if (AppInfo.isDevBuild()) {
                throw RuntimeException("Invalid string!! exception: $e")
            }
            ""
        }

    fun getPluralString(@PluralsRes resId: Int, quantity: Int): String =
        try {
            // Quantity only picks the plural form, and placeholders are left unformatted, so "%d
            // items" comes back literally.
            MomentsApp.context.resources.getQuantityString(resId, quantity)
        } catch (e: Exception) {
            if (AppInfo.isDevBuild()) {
                throw RuntimeException("Invalid plural string!! exception: $e")
            }
            ""
        }

    fun getPluralString(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any): String =
        try {
            // Quantity selects the form but is not substituted, so callers usually pass it twice,
            // as getPluralString(id, 3, 3).
            MomentsApp.context.resources.getQuantityString(resId, quantity, *formatArgs)
        } catch (e: Exception) {
            if (AppInfo.isDevBuild()) {
                throw RuntimeException("Invalid plural string!! exception: $e")
            }
            ""
        }

    /**
     * This method and the next two have no catch, so an invalid id throws straight to the caller.
     */
    fun getColor(@ColorRes resId: Int): Int =
        ContextCompat.getColor(MomentsApp.context, resId)

    fun getTypeFace(@FontRes resId: Int): Typeface? =
        ResourcesCompat.getFont(MomentsApp.context, resId)

    fun getDimen(@DimenRes resId: Int): Float =
        MomentsApp.context.resources.getDimension(resId)

    fun getDrawable(@DrawableRes resId: Int): Drawable? =
        try {
            ContextCompat.getDrawable(MomentsApp.context, resId)
        } catch (e: Exception) {
            "getDrawable".loge("Failed to get drawable with id: $resId, exception: $e")
            null
        }

    fun getDrawable(resourceName: String?): Drawable? {
        return try {
            ContextCompat.getDrawable(MomentsApp.context, getResId(resourceName, ResourceType.Drawable)!!)
        } catch (e: Exception) {
            "getDrawable".loge("Failed to get drawable with id: $resourceName, exception: $e")
            null
        }
    }

    fun getDrawableAsBitmap(@DrawableRes resId: Int): Bitmap? =
        try {
            // BitmapFactory returns null for images it cannot decode, such as vector drawables.
            BitmapFactory.decodeResource(MomentsApp.context.resources, resId)
        } catch (e: Exception) {
            if (AppInfo.isDevBuild()) {
                throw RuntimeException("Invalid drawable!! exception: $e")
            }
            null
        }

    fun getVectorDrawableAsBitmap(@DrawableRes resId: Int, width: Int, height: Int): Bitmap? =
        getDrawable(resId)?.run {
            createBitmapFromDrawable(this, width, height)
        }

    /**
     * Uses the drawable's pixel size, so a 24dp icon at density 3 gives a 72×72 bitmap. Drawables
     * with no intrinsic size report -1, which createBitmap rejects.
     */
    fun getVectorDrawableAsBitmap(@DrawableRes resId: Int): Bitmap? =
        getDrawable(resId)?.run {
            createBitmapFromDrawable(this, intrinsicWidth, intrinsicHeight)
        }

    private fun createBitmapFromDrawable(drawable: Drawable, width: Int, height: Int): Bitmap {
        // ARGB_8888 keeps alpha at 4 bytes per pixel, so 100×100 takes 40,000 bytes.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Setting the bounds to the full canvas makes the drawable scale to the requested width
        // and height.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun fromHtml(html: String): Spanned {
        @Suppress("DEPRECATION")
        return Html.fromHtml(html)
    }

    fun openAssetsFile(fileName: String): InputStream {
        // The caller must close the returned stream, and a missing file throws an IOException.
        return MomentsApp.context.assets.open(fileName)
    }
}
