/*
 * Builds the anti-aliased Paint objects an equalizer view draws with: faint grid lines, two curve
 * strokes, a gradient fill and thumb layers. Every paint is created once, with the provider, and
 * callers reuse the same instances. Two paints get their shaders only later, from geometry the
 * caller passes in. equalizerGradientPaint has no shader until setEqualizerGradientSize runs, and
 * the shadow paint draws its flat color until setThumbShadowGradientPosition runs.
 */
package com.britetix.moments.ui.moments.customviews.equalizer

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RadialGradient
import android.graphics.Shader
import com.britetix.moments.R
import com.britetix.moments.ui.moments.utils.getColor
import com.britetix.moments.ui.moments.utils.toPx

class EqualizerViewPaintProvider {

    val verticalLinePaint = paint {
        style = Paint.Style.STROKE
        color = getColor(R.color.white)
        // 0.24 * 255 = 61.2, truncated to alpha 61 of 255.
        alpha = (0.24 * 255).toInt()
        strokeWidth = 1.toPx()
    }

    val horizontalLinePaint = paint {
        style = Paint.Style.STROKE
        color = getColor(R.color.white)
        // 0.48 * 255 = 122.4, truncated to alpha 122.
        alpha = (0.48 * 255).toInt()
        strokeWidth = 1.toPx()
    }

    val initialEqualizerCurvePaint = paint {
        style = Paint.Style.STROKE
        color = getColor(R.color.background_moment_list)
        strokeWidth = 4.toPx()
        strokeCap = Paint.Cap.ROUND
    }

    val equalizerCurvePaint = paint {
        style = Paint.Style.STROKE
        color = getColor(R.color.britetix_yellow)
        strokeWidth = 4.toPx()
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Only the anti-alias flag and default FILL style are set here; the gradient comes later from
     * setEqualizerGradientSize.
     */
    val equalizerGradientPaint = paint { }

    val controlThumbPaint = paint {
        style = Paint.Style.FILL
        color = getColor(R.color.white)
    }

    val controlThumbShadowPaint = paint {
        style = Paint.Style.FILL
        color = getColor(R.color.black_translucent)
    }

    val controlThumbHighlightPaint = paint {
        style = Paint.Style.FILL
        color = getColor(R.color.britetix_yellow)
        // Alpha 100 of 255 keeps the highlight semi-transparent.
        alpha = 100
    }

    /**
     * Applies the configure block to a new anti-aliased Paint and returns that same Paint.
     */
    private fun paint(configure: Paint.() -> Unit) = Paint(Paint.ANTI_ALIAS_FLAG).also(configure)

    fun setEqualizerGradientSize(
        gradientStartPoint: PointF,
        gradientEndPoint: PointF
    ) {
        // Each call replaces the shader. MIRROR reflects the gradient past the end point, so a
        // larger fill fades yellow to transparent and back.
        equalizerGradientPaint.shader =
            LinearGradient(
                gradientStartPoint.x,
                gradientStartPoint.y,
                gradientEndPoint.x,
                gradientEndPoint.y,
                getColor(R.color.britetix_yellow),
                getColor(R.color.transparent),
                Shader.TileMode.MIRROR
            )
    }

    fun setThumbShadowGradientPosition(gradientPosition: PointF, radius: Float, offset: Float = 0f) {
        // The center moves down by offset. The stops keep solid shadow out to 40% of the radius,
        // then fade to transparent; for radius 20 that is 8 px. CLAMP keeps it transparent beyond
        // the radius.
        controlThumbShadowPaint.shader =
            RadialGradient(
                gradientPosition.x,
                gradientPosition.y + offset,
                radius,
                listOf(
                    getColor(R.color.black_translucent),
                    getColor(R.color.transparent)
                ).toIntArray(),
                listOf(
                    0.4f,
                    1f
                ).toFloatArray(),
                Shader.TileMode.CLAMP
            )
    }

    companion object {
        private val THUMB_CONTROL_SHADOW_BLUR = 5.toPx().toFloat()
    }
}
