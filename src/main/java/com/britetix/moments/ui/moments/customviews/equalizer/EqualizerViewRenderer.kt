/*
 * Draws an animated equalizer: a grid of columns, a gradient-filled smoothed curve through the
 * live points, an optional curve of the initial points, and circular thumbs with shadows and a
 * highlight for the dragged one. Callers set the render area, feed points through onDataChanged,
 * and call onDraw from the host view's draw pass. onDataChanged either swaps the live points at
 * once or starts one ValueAnimator per point that moves its y, rebuilds the Bezier control points
 * and invalidates the host view. Each Bezier segment between neighbouring points uses two control
 * points, regenerated whenever the points change.
 */
package com.britetix.moments.ui.moments.customviews.equalizer

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.view.animation.AnticipateOvershootInterpolator
import com.britetix.moments.ui.moments.utils.safeLet
import com.britetix.moments.ui.moments.utils.toPx

/**
 * Renders into a Canvas it is handed and asks the host for redraws through the View callback.
 */
class EqualizerViewRenderer(
    private val paintProvider: EqualizerViewPaintProvider,
    private val view: View
) {

    /**
     * Set from the size of the last data list; getXForIndex divides the render width by it.
     */
    private var columnCount = 0

    // Points of the equalizer curve
    private var initialEqualizerPoints: List<PointF>? = null

    // Bezier control points to create more smooth curve between points
    private var initialEqualizerBezierControlPoints: List<PointF>? = null

    /**
     * Points drawn now; during animation only their y values change, frame by frame.
     */
    private var livePoints: List<PointF>? = null

    /**
     * Always rebuilt right after livePoints changes, so the pair stays in step.
     */
    private var liveBezierControlPoints: List<PointF>? = null

    /**
     * Stays false until an animation ends, so the initial-points curve is hidden until then.
     */
    private var showInitialEqualizerPointsCurve = false

    /**
     * Filled in by onRenderAreaChanged; all x positions and the center line come from it.
     */
    private val renderArea = RectF()

    // Index of the currently selected thumb control
    private var focusedDragHandleIndex: Int? = null

    private val path = Path()

    var isAnimating: Boolean = false
        private set
    /**
     * Kept so a new data change can cancel animators still running from the previous one.
     */
    private val runningAnimators = mutableListOf<ValueAnimator>()

    interface View {
        fun invalidate()
    }

    /**
     * Control points are generated here once, because the initial curve does not animate.
     */
    fun setInitialEqualizerPoints(initialEqualizerPoints: List<PointF>) {
        this.initialEqualizerPoints = initialEqualizerPoints
        initialEqualizerBezierControlPoints = generateBezierControlPoints(initialEqualizerPoints)
    }

    /*
        animate - Specify if animation should be shown when data is changed.
     */
    fun onDataChanged(equalizerPoints: List<PointF>, animate: Boolean) {
        // Cancels earlier animators so two animators never write the same point.
        runningAnimators.forEach { it.cancel() }
        runningAnimators.clear()
        columnCount = equalizerPoints.size

        /*
            If live points are not initialized yet, start from the vertical center
         */
        if (livePoints == null || liveBezierControlPoints == null) {
            // Keeps each new x but puts y on the center line, so the first animation grows out of
            // the middle.
            livePoints = equalizerPoints.map { PointF(it.x, renderArea.centerY()) }
            livePoints?.let {
                liveBezierControlPoints = generateBezierControlPoints(it)
            }
        }
        if (animate) {
            isAnimating = true
            equalizerPoints.forEachIndexed { index, newPoint ->
                val targetY = newPoint.y
                // Falls back to the target when the live list has no point at this index, which
                // makes that animation a no-op.
                val currentY = livePoints?.getOrNull(index)?.y ?: targetY

                // When the target is the center value, pass through an overshoot value on the way
                val animator = if (targetY == EQUALIZER_INTERNAL_MAX / 2f && index != 0 && index != equalizerPoints.size) {
                    val overshootValueY = targetY / 20 * (if (index % 2 == 0) 21 else 18)
                    ValueAnimator.ofFloat(currentY, overshootValueY, targetY)
                } else {
                    ValueAnimator.ofFloat(currentY, targetY)
                }

                // Every frame rebuilds all control points, because each segment depends on up to
                // three neighbouring points.
                animator.addUpdateListener { anim ->
                    val updatedValueY = anim.animatedValue as Float
                    livePoints?.getOrNull(index)?.y = updatedValueY
                    livePoints?.let {
                        liveBezierControlPoints = generateBezierControlPoints(it)
                    }
                    view.invalidate()
                }
                animator.apply {
                    duration = ANIMATION_DURATION
                    // Tension 2.5 makes each point pull back before moving and overshoot before
                    // settling.
                    interpolator = AnticipateOvershootInterpolator(2.5f)
                    addListener(
                        onAnimationEndListener {
                            // Runs for each animator, so the first animator to finish clears
                            // isAnimating.
                            showInitialEqualizerPointsCurve = true // show initial points curve only after animation end
                            isAnimating = false
                        }
                    )
                    runningAnimators.add(this)
                    start()
                }
            }
        } else {
            // The caller's list itself becomes the live list, so a later animation writes y into
            // these same PointF objects.
            livePoints = equalizerPoints
            liveBezierControlPoints = generateBezierControlPoints(equalizerPoints)
            view.invalidate()
        }
    }

    fun onRenderAreaChanged(updatedRenderArea: RectF) {
        renderArea.set(updatedRenderArea)
    }

    /**
     * Draw order sets the layering: grid, initial curve, filled area, live curve, highlight, then
     * thumbs on top.
     */
    fun onDraw(draggingDragHandleIndex: Int?, canvas: Canvas) {
        this.focusedDragHandleIndex = draggingDragHandleIndex
        drawGrid(canvas)
        if (showInitialEqualizerPointsCurve) {
            drawInitialEqualizerCurve(canvas)
        }
        drawEqualizerCurveGradient(canvas)
        drawUpdatedEqualizerCurve(canvas)
        if (draggingDragHandleIndex != null) {
            drawControlThumbHighlight(canvas)
        }
        drawControlThumbs(canvas)
    }

    /**
     * One vertical line runs through the center of each column.
     */
    private fun drawGrid(canvas: Canvas) {
        for (i in 0 until columnCount) {
            val x = getXForIndex(i)
            canvas.drawLine(
                x,
                renderArea.top,
                x,
                renderArea.bottom,
                paintProvider.verticalLinePaint
            )
        }
        // The horizontal center line is also the baseline of the filled area.
        canvas.drawLine(
            renderArea.left, renderArea.centerY(), renderArea.right,
            renderArea.centerY(), paintProvider.horizontalLinePaint
        )
    }

    private fun drawEqualizerCurveGradient(canvas: Canvas) {
        safeLet(livePoints, liveBezierControlPoints) { equalizerPoints, controlPoints ->
            drawBezierCurveBetweenPoints(canvas, equalizerPoints, controlPoints, paintProvider.equalizerGradientPaint, true)
        }
    }

    private fun drawInitialEqualizerCurve(canvas: Canvas) {
        safeLet(initialEqualizerPoints, initialEqualizerBezierControlPoints) { equalizerPoints, controlPoints ->
            drawBezierCurveBetweenPoints(canvas, equalizerPoints, controlPoints, paintProvider.initialEqualizerCurvePaint)
        }
    }

    private fun drawUpdatedEqualizerCurve(canvas: Canvas) {
        safeLet(livePoints, liveBezierControlPoints) { equalizerPoints, controlPoints ->
            drawBezierCurveBetweenPoints(canvas, equalizerPoints, controlPoints, paintProvider.equalizerCurvePaint)
        }
    }

    private fun drawControlThumbHighlight(canvas: Canvas) {
        // Only called when a drag index was passed to onDraw; an index outside the live list draws
        // nothing.
        livePoints?.getOrNull(focusedDragHandleIndex!!)?.let { focusedPoint ->
            canvas.drawCircle(
                focusedPoint.x,
                focusedPoint.y,
                THUMB_CONTROL_HIGHLIGHT_RADIUS_1,
                paintProvider.controlThumbHighlightPaint
            )
            canvas.drawCircle(
                focusedPoint.x,
                focusedPoint.y,
                THUMB_CONTROL_HIGHLIGHT_RADIUS_2,
                paintProvider.controlThumbHighlightPaint
            )
        }
    }

    private fun drawControlThumbs(canvas: Canvas) {
        // Each point gets two shadow circles and then the thumb, so the thumb covers the shadows.
        livePoints?.forEach { point ->
            paintProvider.setThumbShadowGradientPosition(point, THUMB_CONTROL_BOTTOM_SHADOW_RADIUS, THUMB_CONTROL_SHADOW_OFFSET)
            // The bottom shadow is shifted down by the offset, and the shared shadow paint's
            // gradient is moved to it before drawing.
            canvas.drawCircle(point.x, point.y + THUMB_CONTROL_SHADOW_OFFSET, THUMB_CONTROL_BOTTOM_SHADOW_RADIUS, paintProvider.controlThumbShadowPaint)
            paintProvider.setThumbShadowGradientPosition(point, THUMB_CONTROL_TOP_SHADOW_RADIUS)
            canvas.drawCircle(point.x, point.y, THUMB_CONTROL_TOP_SHADOW_RADIUS, paintProvider.controlThumbShadowPaint)
            canvas.drawCircle(point.x, point.y, THUMB_CONTROL_RADIUS, paintProvider.controlThumbPaint)
        }
    }

    /**
     * With closeShape the path runs from the center line at the first column, up through the
     * curve, and back down to the center line at the last column, which gives a fillable area.
     */
    private fun drawBezierCurveBetweenPoints(canvas: Canvas, points: List<PointF>, controlPoints: List<PointF>, paint: Paint, closeShape: Boolean = false) {
        path.reset()

        // Without closeShape the path begins with a moveTo at the first point instead.
        if (closeShape) path.moveTo(getXForIndex(0), renderArea.centerY())
        points.forEachIndexed { i, point ->
            when (i) {
                0 -> {
                    if (closeShape) path.lineTo(point.x, point.y) else path.moveTo(point.x, point.y)
                }
                else -> {
                    // Segment i, from point i-1 to point i, uses control points 2i and 2i+1.
                    val firstPointBezierControlPoint = controlPoints[(i * 2)]
                    val secondPointBezierControlPoint = controlPoints[(i * 2) + 1]
                    path.cubicTo(firstPointBezierControlPoint.x, firstPointBezierControlPoint.y, secondPointBezierControlPoint.x, secondPointBezierControlPoint.y, point.x, point.y)
                }
            }
        }
        if (closeShape) {
            // Returns to the center line at the last column's x, so the area is closed under the
            // curve.
            path.lineTo(getXForIndex(columnCount - 1), renderArea.centerY())
            path.close()
            // Even-odd fill decides which enclosed regions get filled when the curve crosses the
            // center line.
            path.fillType = Path.FillType.EVEN_ODD
        }
        canvas.drawPath(path, paint)
    }

    /**
     * Generate bezier control points to create smooth curve between equalizer thumb control points.
     */
    private fun generateBezierControlPoints(points: List<PointF>): List<PointF> {
        // Two control points are produced per point; those for index 0 are never used because the
        // path only moves or draws a line there.
        val controlPoints = mutableListOf<PointF>()
        points.forEachIndexed { i, point ->
            val prevPoint = points.getOrNull(i - 1) ?: point
            // Missing neighbours at the edges fall back to the nearest existing point. Example
            // with y 0 and x 0, 10, 20: for i = 1 the first control point is at x 0 + 10 * 0.17 =
            // 1.7 and the second at x 10 - 20 * 0.17 = 6.6.
            val prevPrevPoint = points.getOrNull(i - 2) ?: prevPoint
            val nextPoint = points.getOrNull(i + 1) ?: point
            val smoothing = 0.17f

            val cp1dx = point.x - prevPrevPoint.x
            val cp1dy = point.y - prevPrevPoint.y
            val cp2dx = nextPoint.x - prevPoint.x
            val cp2dy = nextPoint.y - prevPoint.y

            // The first control point leaves the previous point along the direction from prevPrev
            // to the current point; the second approaches the current point along the direction
            // from prev to next.
            controlPoints += PointF(prevPoint.x + cp1dx * smoothing, prevPoint.y + cp1dy * smoothing)
            controlPoints += PointF(point.x - cp2dx * smoothing, point.y - cp2dy * smoothing)
        }
        return controlPoints
    }

    /**
     * Returns the center of a column. Example: with width 400 and 4 columns, index 0 gives left +
     * 50 and index 3 gives left + 350.
     */
    private fun getXForIndex(index: Int) =
        renderArea.left + (renderArea.width() / columnCount * index) + (renderArea.width() / columnCount / 2)

    companion object {
        private val THUMB_CONTROL_RADIUS = 8.toPx()
        private val THUMB_CONTROL_BOTTOM_SHADOW_RADIUS = 12.toPx()
        private val THUMB_CONTROL_TOP_SHADOW_RADIUS = 11.toPx()
        private val THUMB_CONTROL_SHADOW_OFFSET = 4.toPx()
        private val THUMB_CONTROL_HIGHLIGHT_RADIUS_1 = 16.toPx()
        private val THUMB_CONTROL_HIGHLIGHT_RADIUS_2 = 24.toPx()
        private const val EQUALIZER_INTERNAL_MIN = 0
        // The center-value test compares the target y with half of this, which is 50.
        private const val EQUALIZER_INTERNAL_MAX = 100
        private const val ANIMATION_DURATION = 600L
        private const val ANIMATION_START_DELAY = 200L
    }
}
