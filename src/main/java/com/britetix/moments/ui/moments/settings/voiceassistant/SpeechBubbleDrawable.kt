/*
 * Draws a filled speech bubble with a drop shadow, with its tail at the bottom-left or
 * bottom-right depending on Type. draw rebuilds the outline from the current bounds on every call
 * through generatePath, which chains the move, line and arc helpers. A single Paint fills the
 * outline, and its color comes from the Type. Corner radius, tail size and shadow sizes are shared
 * constants for all instances.
 */
package com.britetix.moments.ui.moments.settings.voiceassistant

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import com.britetix.moments.R
import com.britetix.moments.ui.moments.utils.getColor
import com.britetix.moments.ui.moments.utils.toPx

class SpeechBubbleDrawable(private val type: Type) : Drawable() {

    enum class Type(@ColorRes val backgroundColor: Int) {
        LEFT(R.color.grey_light), RIGHT(R.color.background_general)
    }

    /**
     * The shadow is offset straight down by SHADOW_EFFECT_OFFSET and blurred over SHADOW_RADIUS.
     */
    private val shapePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = type.backgroundColor.getColor()
        setShadowLayer(SHADOW_RADIUS, 0f, SHADOW_EFFECT_OFFSET, R.color.black_shadow.getColor())
    }

    override fun draw(canvas: Canvas) {
        // No path is cached, so a change of bounds shows on the next draw.
        canvas.drawPath(generatePath(), shapePaint)
    }

    // Rounded bubble outline with its tail at the bottom-left (LEFT) or bottom-right (RIGHT) corner
    private fun generatePath(): Path {
        // Width and height serve as the right and bottom coordinates. For bounds of 200 by 100 at
        // the origin, with ARC_RADIUS and TRIANGLE_SIZE both 30 px, the LEFT right edge stops at y
        // = 10. The corner arc then spans y 10 to 70, and the bottom edge runs along y = 70 to x =
        // 30 before the tail's diagonal to (0, 100).
        val top: Float = bounds.top.toFloat()
        val left: Float = bounds.left.toFloat()
        val width: Float = bounds.width().toFloat()
        val height: Float = bounds.height().toFloat()

        return when (type) {
            Type.LEFT -> Path()
                .move(left, height)
                .line(left, top - ARC_RADIUS)
                .arc(RectF(left, top, ARC_RADIUS * 2, ARC_RADIUS * 2), 180f, 90f)
                .line(width - ARC_RADIUS, top)
                .arc(
                    RectF(
                        width - ARC_RADIUS * 2,
                        top,
                        width,
                        ARC_RADIUS * 2
                    ),
                    270f,
                    90f
                )
                .line(width, height - ARC_RADIUS * 2 - TRIANGLE_SIZE)
                .arc(
                    RectF(
                        width - ARC_RADIUS * 2,
                        height - ARC_RADIUS * 2 - TRIANGLE_SIZE,
                        width,
                        height - TRIANGLE_SIZE
                    ),
                    0f,
                    90f
                )
                .line(TRIANGLE_SIZE, height - TRIANGLE_SIZE)
                .line(left, height)

            // For RIGHT the right edge runs down to the tip at (width, height). It then cuts back
            // diagonally to (width - TRIANGLE_SIZE, height - TRIANGLE_SIZE) before the bottom edge
            // leads left into the bottom-left arc.
            Type.RIGHT -> Path()
                .move(left, height - TRIANGLE_SIZE)
                .line(left, top - ARC_RADIUS)
                .arc(RectF(left, top, ARC_RADIUS * 2, ARC_RADIUS * 2), 180f, 90f)
                .line(width - ARC_RADIUS, top)
                .arc(
                    RectF(
                        width - ARC_RADIUS * 2,
                        top,
                        width,
                        ARC_RADIUS * 2
                    ),
                    270f,
                    90f
                )
                .line(width, height)
                .line(width - TRIANGLE_SIZE, height - TRIANGLE_SIZE)
                .line(width - TRIANGLE_SIZE - ARC_RADIUS * 2, height - TRIANGLE_SIZE)
                .arc(
                    RectF(
                        left,
                        height - ARC_RADIUS * 2 - TRIANGLE_SIZE,
                        ARC_RADIUS * 2,
                        height - TRIANGLE_SIZE
                    ),
                    90f,
                    90f
                )
                .line(left, height)
        }
    }

    /**
     * These helpers return the same Path so that the outline reads as one chain.
     */
    private fun Path.move(x: Float, y: Float): Path {
        this.moveTo(x, y)
        return this
    }

    private fun Path.line(x: Float, y: Float): Path {
        this.lineTo(x, y)
        return this
    }

    /**
     * arcTo without forceMoveTo joins the arc to the current point with a straight segment, which
     * links each edge to the next corner.
     */
    private fun Path.arc(oval: RectF, startAngle: Float, sweepAngle: Float): Path {
        this.arcTo(oval, startAngle, sweepAngle)
        return this
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int = PixelFormat.OPAQUE

    companion object {
        /**
         * Evaluated once when the companion initialises, so every drawable uses the same pixel
         * sizes.
         */
        private val ARC_RADIUS = toPx(10)
        private val TRIANGLE_SIZE = toPx(10)
        private val SHADOW_EFFECT_OFFSET = toPx(2)
        private val SHADOW_RADIUS = toPx(4)
    }
}
