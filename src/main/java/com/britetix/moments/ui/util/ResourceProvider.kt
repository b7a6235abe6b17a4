/*
 * Resolves Android resources for UI code against the app-wide MomentsApp.context, or against a
 * passed Context in some overloads. Failures are caught and become null or an empty string.
 * AppInfo.isDevBuild() decides whether they are also sent to ResourceErrorReporter or, for
 * formatted strings, thrown. Name lookups go through getResId with a ResourceType, and drawables
 * are turned into bitmaps by createBitmapFromDrawable.
 */
package com.britetix.moments.ui.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spanned
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.AppInfo
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import java.io.InputStream
import unnamed.ResourceErrorReporter

open class ResourceProvider {

    /**
     * Stretches the drawable over a new ARGB_8888 bitmap of the given size, because its bounds are
     * set to the whole canvas and stay set that way afterwards.
     */
    private fun createBitmapFromDrawable(
        vectorDrawable: Drawable,
        desiredWidth: Int,
        desiredHeight: Int,
    ): Bitmap {
        val bitmap = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)
        return bitmap
    }

    fun fromHtml(html: String): Spanned =
        HtmlCompat.fromHtml(html, 0)

    fun getColor(
        resId: Int,
        context: Context,
    ): Int {
        return ContextCompat.getColor(context, resId)
    }

    fun getColor(resId: Int): Int {
        return getColor(resId, MomentsApp.context)
    }

    fun getDimen(id: Int): Float {
        // Returns pixels as a float scaled by display metrics, e.g. a 16dp dimension on a
        // density-2.0 screen gives 32f.
        return MomentsApp.context.resources.getDimension(id)
    }

    fun getDrawable(
        resId: Int,
        context: Context,
    ): Drawable? {
        // Any lookup failure, such as an unknown id, is logged and becomes null.
        return try {
            ContextCompat.getDrawable(context, resId)
        } catch (e: Exception) {
            loge(tag = "getDrawable", message = "Failed to get drawable with id: $resId, exception: $e")
            null
        }
    }

    fun getDrawable(resId: Int): Drawable? {
        return getDrawable(resId, MomentsApp.context)
    }

    fun getDrawable(resourceName: String?): Drawable? {
        return try {
            val context = MomentsApp.context
            // A null or unresolved name makes !! throw inside the try, so it is logged and null is
            // returned like any other failure.
            val resId = getResId(resourceName, ResourceType.Drawable)!!
            ContextCompat.getDrawable(context, resId)
        } catch (e: Exception) {
            loge(tag = "getDrawable", message = "Failed to get drawable with id: $resourceName, exception: $e")
            null
        }
    }

    fun getDrawableAsBitmap(resId: Int): Bitmap? {
        return try {
            // decodeResource cannot decode vector XML and returns null for it. Both branches give
            // null; dev builds also pass the exception to ResourceErrorReporter.report.
            BitmapFactory.decodeResource(MomentsApp.context.resources, resId)
        } catch (e: Exception) {
            if (AppInfo.isDevBuild()) {
                ResourceErrorReporter.report("Invalid drawable!! exception: ", e)
                null
            } else {
                null
            }
        }
    }

    fun getPluralString(
        resId: Int,
        quantity: Int,
    ): String? {
        return try {
            MomentsApp.context.resources.getQuantityString(resId, quantity)
        } catch (e: Exception) {
            // Callers see null in dev builds but an empty string in release builds, so both
            // results must be handled.
            if (AppInfo.isDevBuild()) {
                ResourceErrorReporter.report("Invalid plural string!! exception: ", e)
                null
            } else {
                ""
            }
        }
    }

    fun getPluralString(
        resId: Int,
        quantity: Int,
        vararg formatArgs: Any,
    ): String? {
        return try {
            MomentsApp.context.resources.getQuantityString(resId, quantity, *formatArgs)
        } catch (e: Exception) {
            if (AppInfo.isDevBuild()) {
                ResourceErrorReporter.report("Invalid plural string!! exception: ", e)
                null
            } else {
                ""
            }
        }
    }

    fun getString(
        id: Int,
        vararg formatArgs: Any,
    ): String {
        return try {
            MomentsApp.context.resources.getString(id, *formatArgs)
        } catch (e: Exception) {
            // Dev builds fail loudly, showing the unformatted string when it can be read
            if (AppInfo.isDevBuild()) {
                val debugResourceString = try {
                    MomentsApp.context.resources.getString(id)
                } catch (_: Exception) {
                    ""
                }
                // For example, text 'Count: %d' given a String argument fails formatting, so the
                // message reads Invalid string, 'Count: %d', exception: followed by the cause.
                throw RuntimeException(
                    "Invalid string, ${if (!debugResourceString.isBlank()) "'$debugResourceString', " else ""}exception: $e",
                    e,
                )
            } else {
                ""
            }
        }
    }

    fun getString(resourceName: String?): String? {
        return try {
            // A null id from getResId returns null straight from the function, bypassing the
            // catch; other failures give null in dev builds and an empty string in release builds.
            MomentsApp.context.resources.getString(getResId(resourceName, ResourceType.String) ?: return null)
        } catch (e: Exception) {
            if (AppInfo.isDevBuild()) {
                ResourceErrorReporter.report("Invalid string!! exception: ", e)
                null
            } else {
                ""
            }
        }
    }

    /**
     * Never reports or throws: every failure, including getResId throwing, yields null in all
     * build types.
     */
    fun getStringOrNull(resourceName: String?): String? {
        val resId = try {
            getResId(resourceName, ResourceType.String)
        } catch (e: Exception) {
            null
        }
        return try {
            resId?.let {
                MomentsApp.context.resources.getString(resId)
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Kotlin prefers this non-vararg overload when only an id is passed, so getString(id) lands
     * here and returns an empty string on failure in every build, unlike the formatting overload
     * that throws in dev builds.
     */
    open fun getString(id: Int): String {
        return try {
            MomentsApp.context.getString(id)
        } catch (e: Exception) {
            if (AppInfo.isDevBuild()) {
                ResourceErrorReporter.report("Invalid string!! exception: ", e)
                ""
            } else {
                ""
            }
        }
    }

    fun getTypeFace(id: Int): Typeface? {
        return ResourcesCompat.getFont(MomentsApp.context, id)
    }

    fun getVectorDrawableAsBitmap(id: Int): Bitmap? {
        // intrinsicWidth and intrinsicHeight are -1 for drawables without an intrinsic size, and
        // Bitmap.createBitmap throws for non-positive sizes with no try around it here.
        val drawable = getDrawable(id) ?: return null
        return createBitmapFromDrawable(drawable, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }

    fun getVectorDrawableAsBitmap(
        id: Int,
        desiredWidth: Int,
        desiredHeight: Int,
    ): Bitmap? {
        val drawable = getDrawable(id) ?: return null
        return createBitmapFromDrawable(
            drawable,
            desiredWidth,
            desiredHeight,
        )
    }

    fun openAssetsFile(fileName: String): InputStream {
        // The caller owns the returned stream and must close it; an IOException for a missing file
        // propagates.
        return MomentsApp.context.assets.open(fileName)
    }
}
