/*
 * Builds and owns the Paints the equalizer view draws with. Each is created with anti-aliasing and
 * configured once by its configure function when the provider is constructed. Colors come from app
 * resources through getColor, and stroke widths are converted from dp. Two paints receive shaders
 * later. The curve-fill gradient is set by the view from its height in onSizeChanged. The thumb
 * shadow is positioned through setThumbShadowGradientPosition.
 */
package com.britetix.moments.ui.equalizer.view

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RadialGradient
import android.graphics.Shader
import com.britetix.moments.R
import com.britetix.moments.ui.util.dpToPx
import com.britetix.moments.ui.util.getColor

class EqualizerViewPaintProvider {
    /**
     * These initializers run in declaration order at construction, and each configure function
     * reads only resources, not other paints.
     */
    val verticalLinePaint = paint { configureVerticalLinePaint(it) }
    val horizontalLinePaint = paint { configureHorizontalLinePaint(it) }

    val initialEqualizerCurvePaint = paint { configureInitialCurvePaint(it) }
    val equalizerCurvePaint = paint { configureCurvePaint(it) }

    val equalizerGradientPaint = paint { configureGradientPaint(it) }

    val controlThumbPaint = paint { configureControlThumbPaint(it) }
    val controlThumbShadowPaint = paint { configureThumbShadowPaint(it) }
    val controlThumbHighlightPaint = paint { configureThumbHighlightPaint(it) }

    // The shader is set later in setEqualizerGradientSize
    @Suppress("UNUSED_PARAMETER")
    fun configureGradientPaint(paint: Paint) {
    }

    /**
     * Alpha 0x64 (100 of 255) is set after the color, so it overrides the color's own alpha.
     */
    fun configureThumbHighlightPaint(paint: Paint) {
        paint.style = Paint.Style.FILL
        paint.color = getColor(R.color.britetix_yellow)
        paint.alpha = 0x64
    }

    fun configureThumbShadowPaint(paint: Paint) {
        paint.style = Paint.Style.FILL
        paint.color = getColor(R.color.black_transparent40)
    }

    fun configureHorizontalLinePaint(paint: Paint) {
        paint.style = Paint.Style.STROKE
        paint.color = getColor(R.color.light)
        // 0x7a (122 of 255) draws horizontal lines brighter than the vertical ones at 0x3d (61).
        paint.alpha = 0x7a
        paint.strokeWidth = 1.dpToPx().toFloat()
    }

    fun configureVerticalLinePaint(paint: Paint) {
        paint.style = Paint.Style.STROKE
        paint.color = getColor(R.color.light)
        paint.alpha = 0x3d
        paint.strokeWidth = 1.dpToPx().toFloat()
    }

    fun configureInitialCurvePaint(paint: Paint) {
        paint.style = Paint.Style.STROKE
        // Same width and cap as the live curve below, differing only in color, so the two curves
        // overlap exactly where a band is unchanged.
        paint.color = getColor(R.color.background_moment_list)
        paint.strokeWidth = 4.dpToPx().toFloat()
        paint.strokeCap = Paint.Cap.ROUND
    }

    fun configureCurvePaint(paint: Paint) {
        paint.style = Paint.Style.STROKE
        paint.color = getColor(R.color.britetix_yellow)
        paint.strokeWidth = 4.dpToPx().toFloat()
        paint.strokeCap = Paint.Cap.ROUND
    }

    fun configureControlThumbPaint(paint: Paint) {
        paint.style = Paint.Style.FILL
        paint.color = getColor(R.color.light)
    }

    companion object {
        private val THUMB_CONTROL_SHADOW_BLUR = 5.dpToPx().toFloat()
    }

    /**
     * Applies the configure function to a fresh anti-aliased Paint and returns that Paint.
     */
    private fun paint(configure: (Paint) -> Unit): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply(configure)

    fun setEqualizerGradientSize(
        gradientStartPoint: PointF,
        gradientEndPoint: PointF,
    ) {
        // Replaces the previous shader on each call, so a resize rebuilds the gradient for the new
        // height.
        equalizerGradientPaint.shader =
            LinearGradient(
                gradientStartPoint.x,
                gradientStartPoint.y,
                gradientEndPoint.x,
                gradientEndPoint.y,
                getColor(R.color.britetix_yellow),
                getColor(R.color.transparent),
                Shader.TileMode.MIRROR,
            )
    }

    fun setThumbShadowGradientPosition(
        gradientPosition: PointF,
        radius: Float,
        offset: Float = 0f,
    ) {
        // The shadow color stays solid up to 40% of the radius, then fades to transparent at the
        // radius, and CLAMP keeps everything beyond it transparent; a positive offset moves the
        // center down.
        controlThumbShadowPaint.shader =
            RadialGradient(
                gradientPosition.x,
                gradientPosition.y + offset,
                radius,
                intArrayOf(getColor(R.color.black_transparent40), getColor(R.color.transparent)),
                floatArrayOf(0.4F, 1F),
                Shader.TileMode.CLAMP,
            )
    }
}
