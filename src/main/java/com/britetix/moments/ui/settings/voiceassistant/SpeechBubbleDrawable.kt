/*
 * Draws a filled speech-bubble shape with rounded top corners and a triangular tail at the bottom,
 * on the left or the right depending on Type, with a soft drop shadow below it. The outline is
 * rebuilt from the current bounds on every draw and filled with a single anti-aliased Paint whose
 * color comes from the Type. Alpha and color-filter calls have no effect. Corner radius, tail size
 * and shadow sizes are fixed dp values converted to pixels once.
 */
package com.britetix.moments.ui.settings.voiceassistant

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import com.britetix.moments.R
import com.britetix.moments.ui.util.dpToPx
import com.britetix.moments.ui.util.getColor

class SpeechBubbleDrawable(private val type: Type) : Drawable() {
    /**
     * Uses width and height as the right and bottom coordinates. The bubble body ends
     * TRIANGLE_SIZE above the bottom, and the tail fills that strip. If 10 dp converts to 30 px, a
     * 300 by 200 bounds gets a body bottom at y = 170 and a tail tip at y = 200.
     */
    private fun generatePath(): Path {
        val top = bounds.top.toFloat()
        val left = bounds.left.toFloat()
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()

        return when (type) {
            // Starts at the lower-left tail tip and rounds both top corners and the lower-right
            // corner. It then runs left along the body bottom to x = TRIANGLE_SIZE and closes back
            // at the tip, so the tail sits at the lower-left.
            Type.LEFT -> {
                Path()
                    .move(left, height)
                    .line(left, top - ARC_RADIUS)
                    .arc(
                        RectF(left, top, ARC_RADIUS * 2, ARC_RADIUS * 2),
                        180f,
                        90f
                    )
                    .line(width - ARC_RADIUS, top)
                    .arc(
                        RectF(
                            width - (ARC_RADIUS * 2),
                            top,
                            width,
                            ARC_RADIUS * 2
                        ),
                        270f,
                        90f
                    )
                    .line(width, height - (ARC_RADIUS * 2) - TRIANGLE_SIZE)
                    .arc(
                        RectF(
                            width - (ARC_RADIUS * 2),
                            height - (ARC_RADIUS * 2) - TRIANGLE_SIZE,
                            width,
                            height - TRIANGLE_SIZE
                        ),
                        0f,
                        90f
                    )
                    .line(TRIANGLE_SIZE, height - TRIANGLE_SIZE)
                    .line(left, height)
            }
            // Rounds both top corners and drops straight down the right side to the tip at (width,
            // height). It steps back up to the body bottom and rounds the lower-left corner, so
            // the tail sits at the lower-right.
            Type.RIGHT -> {
                Path()
                    .move(left, height - TRIANGLE_SIZE)
                    .line(left, top - ARC_RADIUS)
                    .arc(
                        RectF(left, top, ARC_RADIUS * 2, ARC_RADIUS * 2),
                        180f,
                        90f
                    )
                    .line(width - ARC_RADIUS, top)
                    .arc(
                        RectF(
                            width - (ARC_RADIUS * 2),
                            top,
                            width,
                            ARC_RADIUS * 2
                        ),
                        270f,
                        90f
                    )
                    .line(width, height)
                    .line(width - TRIANGLE_SIZE, height - TRIANGLE_SIZE)
                    .line(width - TRIANGLE_SIZE - (ARC_RADIUS * 2), height - TRIANGLE_SIZE)
                    .arc(
                        RectF(
                            left,
                            height - (ARC_RADIUS * 2) - TRIANGLE_SIZE,
                            ARC_RADIUS * 2,
                            height - TRIANGLE_SIZE
                        ),
                        90f,
                        90f
                    )
                    .line(left, height)
            }
        }
    }

    /**
     * The shadow is blurred by SHADOW_RADIUS and shifted down by SHADOW_EFFECT_OFFSET with no
     * horizontal shift.
     */
    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getColor(type.backgroundColor)
        setShadowLayer(
            SHADOW_RADIUS,
            0f,
            SHADOW_EFFECT_OFFSET,
            getColor(R.color.black_transparent40)
        )
    }

    /**
     * Building a fresh Path each time means a change of bounds shows up on the next draw without
     * any cached outline to reset.
     */
    override fun draw(canvas: Canvas) {
        val path = generatePath()
        canvas.drawPath(path, shapePaint)
    }

    /**
     * Empty, so alpha changes requested by the view or an animation are ignored.
     */
    override fun setAlpha(i: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    /**
     * Reports OPAQUE for both types, whatever the paint color or shadow.
     */
    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }

    /**
     * These helpers return the same Path, so the outline in generatePath can be written as one
     * chained expression.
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
     * arcTo without forceMoveTo joins the arc to the current point with a straight line, which is
     * how each corner connects to the preceding edge.
     */
    private fun Path.arc(ovalRect: RectF, startAngle: Float, sweepAngle: Float): Path {
        this.arcTo(ovalRect, startAngle, sweepAngle)
        return this
    }

    /**
     * Holds a color resource id, which shapePaint resolves when the drawable is constructed.
     */
    enum class Type(@ColorRes val backgroundColor: Int) {
        LEFT(R.color.grey_lighter),
        RIGHT(R.color.background_general)
    }

    /**
     * Converted once when the class is first used, so all bubbles share these pixel sizes.
     */
    companion object {
        private val ARC_RADIUS = 10.dpToPx().toFloat()
        private val TRIANGLE_SIZE = 10.dpToPx().toFloat()
        private val SHADOW_EFFECT_OFFSET = 2.dpToPx().toFloat()
        private val SHADOW_RADIUS = 4.dpToPx().toFloat()
    }
}
