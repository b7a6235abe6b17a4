/*
 * Draws a battery gauge: a rounded level bar whose length follows a 0–100 percentage, covered by a
 * tinted battery frame bitmap. Both layers go into an offscreen bitmap created on the first
 * layout, and that bitmap is then copied onto the view's canvas. The color and level setters only
 * update paints or state and call invalidate(), so the next draw picks the change up.
 */
package com.britetix.moments.ui.home.header

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.britetix.moments.R

class BatteryLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val levelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * These are created in onLayout, so draw() throws UninitializedPropertyAccessException if it
     * runs before the first layout. They keep the measured size of that first layout and are not
     * resized later.
     */
    private lateinit var workingCanvas: Canvas
    private lateinit var workingCanvasBitmap: Bitmap
    private val defaultColor = R.color.light

    private val batteryIcon: Bitmap = decodeVectorDrawable(R.drawable.ic_battery_frame)

    private val batteryLevel: Bitmap = decodeVectorDrawable(R.drawable.ic_battery_basic_full)

    private val batteryLevelSrcBounds = Rect(0, 0, batteryLevel.width, batteryLevel.height)
    private val batteryLevelDestBounds = Rect()
    private var level = 0
    var cornerRadius = 4f

    init {
        framePaint.color = ContextCompat.getColor(context, defaultColor)
        // SRC_IN keeps the frame bitmap's shape but replaces its pixels with the paint color. A
        // bitmap draw takes its color from this filter, not from paint.color.
        framePaint.colorFilter = PorterDuffColorFilter(framePaint.color, PorterDuff.Mode.SRC_IN)

        levelPaint.color = ContextCompat.getColor(context, defaultColor)

        maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap. mutate() keeps bounds
     * or tint changes off the shared drawable state, and !! throws if the resource cannot be
     * loaded.
     */
    private fun decodeVectorDrawable(@DrawableRes drawableId: Int): Bitmap {
        val drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableId)!!).mutate()
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // Clears the offscreen bitmap first, so a shorter bar does not leave pixels from the
        // previous frame.
        workingCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val width = batteryLevelDestBounds.width().toFloat()
        // Geometry comes from the padded bounds. For bounds 30 wide and 60 tall: height = 60 - 30
        // × 0.333 ≈ 50.0, xStart ≈ 9.3, xEnd = 22.62, yStart ≈ 24.8.
        val height = batteryLevelDestBounds.height() - width * (1 - 0.667f)

        val xStart = height * 0.186f
        val xEnd = width * 0.754f

        val yStart = height * 0.495f
        val yEnd = height

        // The bar grows linearly from xStart toward xEnd. At level 50 in the example above,
        // levelEnd ≈ 9.3 + 13.32 × 0.5 ≈ 15.96. Level is not clamped, so values outside 0..100
        // move levelEnd past either end.
        val levelEnd = xStart + (xEnd - xStart) * level / 100

        workingCanvas.drawRoundRect(
            xStart,
            yStart,
            levelEnd,
            yEnd,
            cornerRadius,
            cornerRadius,
            levelPaint
        )

        // The frame goes on after the bar, so it sits on top. The finished bitmap is then copied
        // to the real canvas at the origin.
        workingCanvas.drawBitmap(batteryIcon, batteryLevelSrcBounds, batteryLevelDestBounds, framePaint)
        canvas.drawBitmap(workingCanvasBitmap, 0f, 0f, null)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (!this::workingCanvas.isInitialized) {
            workingCanvasBitmap =
                Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
            workingCanvas = Canvas(workingCanvasBitmap)
        }

        // The destination rectangle is recomputed on every layout from the current size minus
        // padding, even though the bitmap is not.
        batteryLevelDestBounds.set(
            paddingLeft,
            paddingTop,
            width - paddingRight,
            height - paddingBottom
        )
    }

    fun setFrameColor(@ColorInt frameColor: Int) {
        framePaint.color = frameColor
        // The filter must be rebuilt as well as the color, because the frame bitmap is tinted by
        // the filter.
        framePaint.colorFilter = PorterDuffColorFilter(frameColor, PorterDuff.Mode.SRC_IN)
        invalidate()
    }

    fun setLevel(batteryLevel: Int) {
        level = batteryLevel
        invalidate()
    }

    fun setLevelColor(@ColorInt levelColor: Int) {
        levelPaint.color = levelColor
        invalidate()
    }
}
