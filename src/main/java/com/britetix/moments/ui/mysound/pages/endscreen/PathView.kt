/*
 * Draws a radial chart: each input value becomes a point around the view's center, and each point
 * except the last becomes a triangular wedge that fades from light to transparent.
 * setAudiogramValues defers the work to the view's message queue, then setAudiogramToCirclePoints
 * computes outer and inner points from the current width and height. updateView then either
 * rebuilds every wedge at once or, after 2000 ms, animates the outer points out from the inner
 * circle. Both routes go through updateListValues, which writes pathList and paintList at matching
 * indices for onDraw to paint.
 */
package com.britetix.moments.ui.mysound.pages.endscreen

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Shader
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import com.britetix.moments.R
import com.britetix.moments.ui.util.getColor
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

class PathView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(
    context,
    attrs,
    defStyleAttr
) {

    var path: Path = Path()
    /**
     * Parallel to paintList: the wedge path at each index is drawn with the paint at the same
     * index.
     */
    private val pathList: MutableList<Path> = mutableListOf()
    private val paintList: MutableList<Paint> = mutableListOf()
    /**
     * Outer chart points, one per value; replaced as a whole on each new value list and moved in
     * place while animating.
     */
    private var equalizerPoints: MutableList<PointF> = mutableListOf()
    /**
     * Points on a 5-pixel circle around the center, read by index alongside equalizerPoints; new
     * points are appended on each call.
     */
    private val innerCirclePoints: MutableList<PointF> = mutableListOf()

    private fun setAudiogramToCirclePoints(audiogramValues: List<Float>, shouldAnimate: Boolean = false) {
        val x0 = width / 2 // center x
        val y0 = height / 2 // center y
        // Integer division needs at least two values: eleven values give 360 / 10 = 36 degrees,
        // eight give 360 / 7 = 51.
        val pointSpacing = 360 / (audiogramValues.size - 1) // degrees between points
        val maxCircleRadius = x0 / 1.5f
        val newEqualizerPoints = mutableListOf<PointF>()
        audiogramValues.forEachIndexed { index, value ->
            val angle = Math.PI * 2 - (pointSpacing * index * Math.PI / 180) // Calculate angle for each point in degrees and convert to radian
            val distanceFromCenter = (value - NORMAL_HEARING_VALUE) / NORMAL_HEARING_VALUE // value in relation to normal hearing
            val outerRadius =
                when {
                    // With a width of 300, maxCircleRadius is 100: a value of 30 gives distance 1
                    // and radius 100 / 2 = 50, 15 takes the else branch with radius 100, and 0
                    // gives 100 + 1 * 80 = 180.
                    value > NORMAL_HEARING_VALUE -> maxCircleRadius / (distanceFromCenter + 1) // closer to center above the normal hearing value

                    else -> maxCircleRadius + (distanceFromCenter * -1) * 80f // further from center at or below the normal hearing value
                }
            val xOuterPoint = (x0 + outerRadius * sin(angle)).toFloat() // outer point calculation x value
            val yOuterPoint = (y0 + outerRadius * cos(angle)).toFloat() // outer point calculation y value
            val xInnerPoint = (x0 + 5.0 * sin(angle)).toFloat() // inner point calculation x value
            val yInnerPoint = (y0 + 5.0 * cos(angle)).toFloat() // inner point calculation y value
            newEqualizerPoints.add(
                PointF(xOuterPoint, yOuterPoint)
            )
            innerCirclePoints.add(PointF(xInnerPoint, yInnerPoint))
        }
        equalizerPoints = newEqualizerPoints
        updateView(shouldAnimate)
    }

    fun setAudiogramValues(
        values: List<Float>,
        shouldAnimate: Boolean
    ) {
        // Runs later on the view's message queue instead of immediately, so width and height are
        // read at that later time.
        post { setAudiogramToCirclePoints(values, shouldAnimate) }
    }

    /**
     * Builds one wedge: a triangle from the inner point to the outer point, then to a point at the
     * next index's angle, then back; the last index has no following point and gets nothing.
     */
    private fun updateListValues(index: Int) {
        val x0 = width / 2 // center x
        val y0 = height / 2 // center y
        val path = Path()
        val paint = Paint()
        val outerIndex = index + 1
        if (outerIndex < equalizerPoints.size) {
            val innerPoint = innerCirclePoints[index]
            val outerPoint = equalizerPoints[index]
            // Uses the fixed 36-degree PointSpacing, not the spacing computed from the value
            // count.
            val connectorPointAngle = Math.PI * 2 - (PointSpacing * outerIndex * Math.PI / 180)
            // The length is the distance between the inner and outer points, then laid off from
            // the view's center at the connector angle.
            val connectorRadius = hypot((innerPoint.x - outerPoint.x).toDouble(), (innerPoint.y - outerPoint.y).toDouble()) // radius from center
            val connectorPointX = (x0 + connectorRadius * sin(connectorPointAngle)).toFloat()
            val connectorPointY = (y0 + connectorRadius * cos(connectorPointAngle)).toFloat()
            val connectorPoint = PointF(connectorPointX, connectorPointY) // point at the angle of the next index
            path.moveTo(innerPoint.x, innerPoint.y)
            path.lineTo(outerPoint.x, outerPoint.y)
            path.lineTo(connectorPoint.x, connectorPoint.y)
            path.lineTo(innerPoint.x, innerPoint.y)
            // Fades from the light color at the inner point to transparent at the outer point,
            // mirrored beyond that segment.
            paint.shader =
                LinearGradient(
                    innerPoint.x,
                    innerPoint.y,
                    outerPoint.x,
                    outerPoint.y,
                    getColor(R.color.light),
                    getColor(R.color.transparent),
                    Shader.TileMode.MIRROR
                )
            // Replaces an existing entry or inserts a new one; inserting at index works while
            // indices arrive from 0 upward, which keeps both lists the same length.
            if (pathList.size > index) {
                paintList[index] = paint
                pathList[index] = path
            } else {
                paintList.add(index, paint)
                pathList.add(index, path)
            }
        }
    }

    private fun updateView(shouldAnimate: Boolean) {
        if (shouldAnimate) {
            // Waits 2000 ms on the main thread before animating, while the other branch rebuilds
            // every wedge and redraws at once.
            Handler(Looper.getMainLooper())
                .postDelayed({ animateEqualizerPoints(this@PathView) }, 2000)
        } else {
            equalizerPoints.forEachIndexed { index, _ ->
                updateListValues(index)
            }
            invalidate()
        }
    }

    private fun animateEqualizerPoints(view: PathView) {
        val equalizerPoints = view.equalizerPoints
        // Each point except the last gets four animators that move its own coordinates and the
        // next point's coordinates from their inner points out to the current targets.
        equalizerPoints.forEachIndexed OUTER@{ index, outerPoint ->
            val outerIndex = index + 1
            if (outerIndex >= equalizerPoints.size) return@OUTER
            val animator1 = ValueAnimator.ofFloat(
                view.innerCirclePoints[index].x,
                outerPoint.x
            )
            // Only this x listener rebuilds the wedge and redraws; the other three just move
            // coordinates, which show up on the next x update.
            animator1.addUpdateListener {
                view.equalizerPoints[index].x = it.animatedValue as Float
                updateListValues(index)
                invalidate()
            }
            val animator2 =
                ValueAnimator.ofFloat(view.innerCirclePoints[index].y, outerPoint.y)
            animator2.addUpdateListener {
                view.equalizerPoints[index].y = it.animatedValue as Float
            }
            val animator3 =
                ValueAnimator.ofFloat(
                    view.innerCirclePoints[outerIndex].x,
                    view.equalizerPoints[outerIndex].x
                )
            animator3.addUpdateListener {
                view.equalizerPoints[outerIndex].x = it.animatedValue as Float
            }
            val animator4 =
                ValueAnimator.ofFloat(
                    view.innerCirclePoints[outerIndex].y,
                    view.equalizerPoints[outerIndex].y
                )
            animator4.addUpdateListener {
                view.equalizerPoints[outerIndex].y = it.animatedValue as Float
            }
            // Staggering by the animation length starts each wedge as the previous one ends: index
            // 2 starts after 2 * 500 + 1 = 1001 ms.
            val startDelay = (index * DELAY).toLong()
            animator1.apply {
                this.startDelay = startDelay + 1
                // A tension of 1.25 carries points past their target before they settle back.
                interpolator = OvershootInterpolator(1.25f)
                duration = ANIMATION_DURATION
            }
            animator2.apply {
                this.startDelay = startDelay + 1
                interpolator = OvershootInterpolator(1.25f)
                duration = ANIMATION_DURATION
            }
            animator3.apply {
                this.startDelay = startDelay + 1
                interpolator = OvershootInterpolator(1.25f)
                duration = ANIMATION_DURATION
            }
            animator4.apply {
                this.startDelay = startDelay + 1
                interpolator = OvershootInterpolator(1.25f)
                duration = ANIMATION_DURATION
            }
            animator4.start()
            animator3.start()
            animator2.start()
            animator1.start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Skips any path that has no paint at its index.
        pathList.forEachIndexed { index, path ->
            if (paintList.size > index) canvas.drawPath(path, paintList[index])
        }
    }

    companion object {
        /**
         * 36 degrees, used only for the connector angle in updateListValues.
         */
        private const val PointSpacing = 6 * 6
        const val ANIMATION_DURATION = 500L
        private const val DELAY = ANIMATION_DURATION
        /**
         * Reference value for the radius formula: values above it move inward, values at or below
         * it move outward.
         */
        const val NORMAL_HEARING_VALUE = 15
    }
}
