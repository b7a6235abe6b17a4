/*
 * Draws an equalizer: column lines, a center line, a smooth curve through the live points with a
 * fill between curve and center line, an optional reference curve, and a thumb per point. The host
 * feeds layout through onRenderAreaChanged, targets through onDataChanged and the reference
 * through setInitialEqualizerPoints, then calls onDraw. onDataChanged either swaps the live points
 * at once or runs one ValueAnimator per point that writes its y into livePoints, rebuilds the
 * control points and invalidates the View each frame. The reference curve appears only after an
 * animation has ended.
 */
package com.britetix.moments.ui.equalizer.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.animation.ValueAnimator
import android.view.animation.AnticipateOvershootInterpolator
import com.britetix.moments.ui.util.dpToPx
import com.britetix.moments.ui.util.safeLet

class EqualizerViewRenderer(private val paintProvider: EqualizerViewPaintProvider, private val view: View) {

    interface View {
        fun invalidate()
    }

    /**
     * Its centerY is the baseline that first points start from and that the filled area closes
     * against.
     */
    private var renderArea = RectF()
    private val path = Path()
    /**
     * Null until the first onDataChanged; during animation the y values of these PointF objects
     * are rewritten in place.
     */
    private var livePoints: List<PointF>? = null
    private var liveBezierControlPoints: List<PointF>? = null

    private var showInitialEqualizerPointsCurve: Boolean = false
    private var initialEqualizerPoints: List<PointF>? = null
    private var initialEqualizerBezierControlPoints: List<PointF>? = null
    /**
     * Set from the latest data size; drives column positions and the number of grid lines.
     */
    private var columnCount: Int = 0
    private var isAnimating = false
    private val runningAnimators = mutableListOf<ValueAnimator>()
    private var focusedDragHandleIndex: Int? = null

    companion object {
        private const val ANIMATION_DURATION = 600L
        private const val ANIMATION_START_DELAY = 200L

        private const val EQUALIZER_INTERNAL_MIN = 0
        private const val EQUALIZER_INTERNAL_MAX = 100

        private val THUMB_CONTROL_RADIUS = 8.dpToPx().toFloat()

        /**
         * The shadows are larger than the thumb, and the bottom one is drawn shifted down by
         * THUMB_CONTROL_SHADOW_OFFSET.
         */
        private val THUMB_CONTROL_BOTTOM_SHADOW_RADIUS = 12.dpToPx().toFloat()
        private val THUMB_CONTROL_TOP_SHADOW_RADIUS = 11.dpToPx().toFloat()
        private val THUMB_CONTROL_SHADOW_OFFSET = 4.dpToPx().toFloat()

        private val THUMB_CONTROL_HIGHLIGHT_RADIUS_1 = 16.dpToPx().toFloat()
        private val THUMB_CONTROL_HIGHLIGHT_RADIUS_2 = 24.dpToPx().toFloat()
    }

    /**
     * Running animators are cancelled first so two never write the same point; Android's cancel
     * also fires onAnimationEnd, so their end listeners still run.
     */
    fun onDataChanged(equalizerPoints: List<PointF>, animate: Boolean) {
        runningAnimators.forEach { it.cancel() }
        runningAnimators.clear()
        columnCount = equalizerPoints.size
        // On the first call the points are seeded at the data's x but at the render area's
        // vertical center, so a first animation moves from the center line.
        if (this.livePoints == null || this.liveBezierControlPoints == null) {
            this.livePoints =
                equalizerPoints.map {
                    PointF(
                        it.x,
                        renderArea.centerY()
                    )
                }
            this.liveBezierControlPoints = generateBezierControlPoints(this.livePoints!!)
        }
        if (animate) {
            isAnimating = true
            equalizerPoints.forEachIndexed { index, point ->
                val (_, updatedY) = point

                val initialY = this.livePoints?.getOrNull(index)
                    ?.y ?: updatedY

                // When the target y equals 50 (half of EQUALIZER_INTERNAL_MAX), the animator
                // passes an intermediate value: 50 / 20 * 21 = 52.5 on even indices, 50 / 20 * 18
                // = 45 on odd ones.
                val animator = if (updatedY == EQUALIZER_INTERNAL_MAX / 2F && (index != 0 && index != equalizerPoints.size)) {
                    val intermediateY = updatedY / (EQUALIZER_INTERNAL_MAX / 5F) * (if (index % 2 == 0) {
                        21
                    } else {
                        18
                    })
                    ValueAnimator.ofFloat(initialY, intermediateY, updatedY)
                } else {
                    ValueAnimator.ofFloat(initialY, updatedY)
                }

                // Each frame rebuilds all control points, not just this point's, because the
                // neighbouring segments' tangents depend on it.
                animator.addUpdateListener {
                    val value = it.animatedValue as Float

                    this.livePoints?.getOrNull(index)?.y = value

                    this.livePoints?.let { points ->
                        this.liveBezierControlPoints = generateBezierControlPoints(points)
                    }
                    view.invalidate()
                }
                animator.duration = ANIMATION_DURATION
                animator.interpolator = AnticipateOvershootInterpolator(2.5f)
                animator.addListener(
                    onAnimationEndListener {
                        this.showInitialEqualizerPointsCurve = true
                        isAnimating = false
                    }
                )
                runningAnimators.add(animator)
                animator.start()
            }
        } else {
            this.livePoints = equalizerPoints
            this.liveBezierControlPoints = generateBezierControlPoints(equalizerPoints)
            view.invalidate()
        }
    }

    /**
     * Draw order sets layering: grid, reference curve, fill, live stroke over its fill, highlight,
     * thumbs on top.
     */
    fun onDraw(draggingDragHandleIndex: Int?, canvas: Canvas) {
        focusedDragHandleIndex = draggingDragHandleIndex
        drawGrid(canvas)

        if (showInitialEqualizerPointsCurve) {
            drawInitialEqualizerCurve(canvas)
        }

        drawEqualizerCurveGradient(canvas)
        drawUpdatedEqualizerCurve(canvas)
        draggingDragHandleIndex?.let {
            drawControlThumbHighlight(canvas)
        }
        drawControlThumbs(canvas)
    }

    fun onRenderAreaChanged(updatedRenderArea: RectF) {
        renderArea.set(updatedRenderArea)
    }

    fun setInitialEqualizerPoints(initialEqualizerPoints: List<PointF>) {
        this.initialEqualizerPoints = initialEqualizerPoints
        this.initialEqualizerBezierControlPoints = generateBezierControlPoints(initialEqualizerPoints)
    }

    /**
     * Column center: with left 0, width 400 and columnCount 4, columns are 100 wide and index 2
     * gives 50 + 200 = 250.
     */
    private fun getXForIndex(index: Int): Float {
        val horizontalPadding = (renderArea.width() / columnCount / 2F)
        return horizontalPadding + (renderArea.left + (renderArea.width() / columnCount * index))
    }

    private fun drawControlThumbs(canvas: Canvas) {
        // The shadow paint's gradient is repositioned before each shadow because one paint serves
        // both sizes.
        livePoints?.forEach { point ->
            paintProvider.setThumbShadowGradientPosition(point, THUMB_CONTROL_BOTTOM_SHADOW_RADIUS, THUMB_CONTROL_SHADOW_OFFSET)
            canvas.drawCircle(
                point.x,
                point.y + THUMB_CONTROL_SHADOW_OFFSET,
                THUMB_CONTROL_BOTTOM_SHADOW_RADIUS,
                paintProvider.controlThumbShadowPaint
            )
            paintProvider.setThumbShadowGradientPosition(
                gradientPosition = point,
                radius = THUMB_CONTROL_TOP_SHADOW_RADIUS
            )
            canvas.drawCircle(point.x, point.y, THUMB_CONTROL_TOP_SHADOW_RADIUS, paintProvider.controlThumbShadowPaint)
            canvas.drawCircle(point.x, point.y, THUMB_CONTROL_RADIUS, paintProvider.controlThumbPaint)
        }
    }

    /**
     * onDraw calls this only with a non-null drag index it has just stored, so the assertion
     * holds; an out-of-range index draws nothing.
     */
    private fun drawControlThumbHighlight(canvas: Canvas) {
        livePoints?.getOrNull(focusedDragHandleIndex!!)?.let {
            canvas.drawCircle(it.x, it.y, THUMB_CONTROL_HIGHLIGHT_RADIUS_1, paintProvider.controlThumbHighlightPaint)
            canvas.drawCircle(it.x, it.y, THUMB_CONTROL_HIGHLIGHT_RADIUS_2, paintProvider.controlThumbHighlightPaint)
        }
    }

    /**
     * Two control points per point, at 2i and 2i + 1, shape the segment ending at point i; missing
     * neighbours fall back to the point itself. For (0,0), (10,10), (20,20) at i = 1: start =
     * (1.7, 1.7), end = (10 − 3.4, 10 − 3.4) = (6.6, 6.6).
     */
    private fun generateBezierControlPoints(equalizerPoints: List<PointF>): List<PointF> {
        val controlPoints = mutableListOf<PointF>()
        equalizerPoints.forEachIndexed { index, thumb ->
            val prev = equalizerPoints.getOrNull(index - 1) ?: thumb
            val prevPrev = equalizerPoints.getOrNull(index - 2) ?: prev
            val next = equalizerPoints.getOrNull(index + 1) ?: thumb

            val thumbX = thumb.x
            val prevX = prev.x

            // Start control point
            controlPoints.add(
                PointF(
                    prevX + 0.17f * (thumbX - prevPrev.x),
                    prev.y + 0.17f * (thumb.y - prevPrev.y)
                )
            )
            // End control point
            controlPoints.add(
                PointF(
                    thumbX - 0.17f * (next.x - prevX),
                    thumb.y - 0.17f * (next.y - prev.y)
                )
            )
        }
        return controlPoints
    }

    private fun drawGrid(canvas: Canvas) {
        // Vertical grid lines
        (0 until columnCount).forEach { i ->
            val x = getXForIndex(i)
            canvas.drawLine(
                x, // startX
                renderArea.top, // startY
                x, // stopX
                renderArea.bottom, // stopY
                paintProvider.verticalLinePaint
            )
        }

        // Horizontal grid line
        canvas.drawLine(
            renderArea.left,
            renderArea.centerY(),
            renderArea.right,
            renderArea.centerY(),
            paintProvider.horizontalLinePaint
        )
    }

    private fun drawInitialEqualizerCurve(canvas: Canvas) {
        safeLet(initialEqualizerPoints, initialEqualizerBezierControlPoints) { points, controlPoints ->
            drawBezierCurveBetweenPoints(canvas, points, controlPoints, paintProvider.initialEqualizerCurvePaint)
        }
    }

    private fun drawUpdatedEqualizerCurve(canvas: Canvas) {
        safeLet(livePoints, liveBezierControlPoints) { points, controlPoints ->
            drawBezierCurveBetweenPoints(canvas, points, controlPoints, paintProvider.equalizerCurvePaint)
        }
    }

    private fun drawEqualizerCurveGradient(canvas: Canvas) {
        safeLet(livePoints, liveBezierControlPoints) { points, controlPoints ->
            drawBezierCurveBetweenPoints(
                canvas = canvas,
                points = points,
                bezierControlPoints = controlPoints,
                paint = paintProvider.equalizerGradientPaint,
                closeShape = true
            )
        }
    }

    /**
     * With closeShape the path starts on the baseline under the first column, rises to the first
     * point, follows the curve and drops to the baseline under the last column, so the fill covers
     * the area between them.
     */
    private fun drawBezierCurveBetweenPoints(
        canvas: Canvas,
        points: List<PointF>,
        bezierControlPoints: List<PointF>,
        paint: Paint,
        closeShape: Boolean = false
    ) {
        path.reset()

        if (closeShape) {
            path.moveTo(getXForIndex(0), renderArea.centerY())
        }

        points.forEachIndexed { index, thumb ->
            when (index) {
                0 -> {
                    if (closeShape) {
                        path.lineTo(thumb.x, thumb.y)
                    } else {
                        path.moveTo(thumb.x, thumb.y)
                    }
                }
                else -> {
                    // Each point owns two consecutive control points
                    val bezierControlPointIndex = index * 2
                    path.cubicTo(
                        bezierControlPoints[bezierControlPointIndex].x,
                        bezierControlPoints[bezierControlPointIndex].y,
                        bezierControlPoints[bezierControlPointIndex + 1].x,
                        bezierControlPoints[bezierControlPointIndex + 1].y,
                        thumb.x,
                        thumb.y
                    )
                }
            }
        }

        if (closeShape) {
            path.lineTo(getXForIndex(columnCount - 1), renderArea.centerY())
            path.close()
            path.fillType = Path.FillType.EVEN_ODD
        }

        canvas.drawPath(path, paint)
    }
}
