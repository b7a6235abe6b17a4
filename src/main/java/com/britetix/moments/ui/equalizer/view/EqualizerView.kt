/*
 * Shows a row of equalizer bands as draggable points and keeps them in sync with external gain
 * values. Values come in through setEqualizerBands in the range -100..100. They are stored as
 * internal percentages, where 0 is the top of the padded area and 100 the bottom. From these,
 * screen points are built and handed to both the renderer and the touch handler. Drags flow back
 * through onDragHandleMoved, which updates the percentages, redraws without animation and reports
 * the external value to the Listener. The first band list applied is kept as the fixed initial
 * curve.
 */
package com.britetix.moments.ui.equalizer.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.util.concurrent.CopyOnWriteArrayList

class EqualizerView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr), EqualizerViewRenderer.View, EqualizerViewTouchHandler.Listener {

    // Becomes true once the first band list is applied; it gates the one-time capture of the
    // initial curve and the point rebuild in onSizeChanged.
    private var initialized: Boolean = false

    private val paintProvider: EqualizerViewPaintProvider = EqualizerViewPaintProvider()

    // Runs after paintProvider above is initialized, because Kotlin runs property initializers and
    // init blocks in declaration order; placed earlier, it would read a provider that is not yet
    // set.
    init {
        setLayerType(LAYER_TYPE_SOFTWARE, paintProvider.controlThumbPaint)
    }

    private val renderer = EqualizerViewRenderer(paintProvider, this)
    private val touchHandler = EqualizerViewTouchHandler(context, this)

    private var equalizerBandCount = 0

    // Internal percentages, 0 at the top of the content area and 100 at the bottom;
    // setEqualizerBandsInternal replaces this with a fresh copy on every update.
    private var equalizerBandPercentages: CopyOnWriteArrayList<Int> = CopyOnWriteArrayList()
    // Filled once from the first band list and not changed afterwards.
    private val initialEqualizerPointPercentages: CopyOnWriteArrayList<Int> =
        CopyOnWriteArrayList()

    interface Listener {
        fun onEqualizerBandChanged(bandIndex: Int, dbGainPercentage: Int)
    }

    // Ignored while a handle is being dragged, so incoming values don't fight the finger. Nothing
    // happens when the converted list equals the current one; otherwise the update is posted to
    // the view's message queue and applied with animation.
    fun setEqualizerBands(bands: List<Int>) {
        if (touchHandler.isDragging) return
        val internalBands = bands.map { mapToInternalBands(it) }
        if (!internalBands.contentEquals(equalizerBandPercentages)) {
            post { postBandsUpdate(internalBands) }
        }
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override val topTouchOffset: Int get() = -top + paddingTop

    override fun onDraw(canvas: Canvas) {
        renderer.onDraw(touchHandler.draggingDragHandleIndex, canvas)
    }

    override fun onDragHandleMoved(index: Int, newYPosition: Float) {
        // Replaces one percentage, then reruns the full update on this list without animation so
        // the curve and handles follow the finger; the listener gets the converted -100..100
        // value.
        equalizerBandPercentages.apply {
            set(index, mapYtoBandPercentage(newYPosition))
            setEqualizerBandsInternal(this, false)
            listener?.onEqualizerBandChanged(index, mapToExternalBands(equalizerBandPercentages[index]))
        }
    }

    override fun onDragStarted() {
        // Keeps the parent from intercepting the rest of the gesture, then redraws so the renderer
        // sees the dragging handle index.
        parent.requestDisallowInterceptTouchEvent(true)
        invalidate()
    }

    override fun onDragEnded() {
        parent.requestDisallowInterceptTouchEvent(false)
        invalidate()
    }

    override fun onSizeChanged(
        width: Int,
        height: Int,
        oldWidth: Int,
        oldHeight: Int,
    ) {
        // Yellow at the top fading to transparent at half height; the MIRROR tile mode reflects it
        // back to yellow at the bottom edge.
        paintProvider.setEqualizerGradientSize(
            PointF(0f, 0f),
            PointF(0f, height.toFloat() / 2),
        )
        renderer.onRenderAreaChanged(
            RectF(
                paddingLeft.toFloat(),
                paddingTop.toFloat(),
                width.toFloat() - paddingRight,
                height.toFloat() - paddingBottom,
            ),
        )
        touchHandler.onTouchBoundsChanged(
            RectF(
                paddingLeft.toFloat(),
                paddingTop.toFloat(),
                width.toFloat() - paddingRight,
                height.toFloat() - paddingBottom,
            ),
        )

        // Before the first band list there are no points to lay out; afterwards both the initial
        // curve and the current points are recomputed for the new size.
        if (initialized) {
            renderer.setInitialEqualizerPoints(
                mapPercentagesToScreenPoints(
                    initialEqualizerPointPercentages,
                ),
            )
            val pointToScreen = mapPercentagesToScreenPoints(equalizerBandPercentages)
            renderer.onDataChanged(pointToScreen, false)
            touchHandler.onDragHandlesUpdated(pointToScreen)
        }
    }

    private fun getXForIndex(index: Int): Float {
        // Splits the content width into equal slots and centers each band in its slot, e.g. 400 px
        // content and 4 bands give 100 px slots and x = paddingLeft + 50 + 100 * index.
        val totalBandsSize = (width - paddingLeft - paddingRight) / equalizerBandCount.toFloat()
        return paddingLeft + totalBandsSize / 2f + totalBandsSize * index
    }

    // Linear: 0 maps to paddingTop and 100 to height - paddingBottom; 50 on a 200 px content
    // height gives paddingTop + 100.
    private fun getYForPercentage(percentage: Int): Float = (height - paddingTop - paddingBottom) / 100f * percentage + paddingTop

    private fun mapPercentagesToScreenPoints(percentages: List<Int>): List<PointF> =
        percentages.mapIndexed { index, percentage -> PointF(getXForIndex(index), getYForPercentage(percentage)) }

    // Internal 0 (top) becomes +100, 50 becomes 0 and 100 (bottom) becomes -100.
    private fun mapToExternalBands(value: Int): Int = ((100 - value) * 2) - 100

    // Inverse of mapToExternalBands using integer division: +100 → 0, 0 → 50, -100 → 100; an odd
    // value such as 1 gives (101)/2 = 50, so it comes back out as 0.
    private fun mapToInternalBands(value: Int): Int = 100 - (value + 100) / 2

    // Inverse of getYForPercentage with the fraction truncated by toInt, e.g. y = paddingTop +
    // 99.9 on 200 px content gives 49.
    private fun mapYtoBandPercentage(y: Float): Int = ((y - paddingTop) * 100f / (height - paddingTop - paddingBottom)).toInt()

    private fun setEqualizerBandsInternal(
        bands: List<Int>,
        animate: Boolean,
    ) {
        // getXForIndex divides by this count, so it must be set before any points are computed.
        equalizerBandCount = bands.size
        equalizerBandPercentages = CopyOnWriteArrayList(bands)
        val pointToScreen = mapPercentagesToScreenPoints(equalizerBandPercentages)
        // Only the first list ever applied becomes the initial curve; later calls skip this block.
        if (!initialized) {
            initialEqualizerPointPercentages.addAll(equalizerBandPercentages)
            renderer.setInitialEqualizerPoints(mapPercentagesToScreenPoints(initialEqualizerPointPercentages))
            initialized = true
        }
        // Renderer and touch handler receive the same point list, so the drawn curve and the drag
        // handle positions line up.
        renderer.onDataChanged(pointToScreen, animate)
        touchHandler.onDragHandlesUpdated(pointToScreen)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The touch handler alone decides whether the event is consumed; false lets it pass on.
        if (touchHandler.onTouchEvent(event)) {
            return true
        }

        return false
    }

    private fun postBandsUpdate(bands: List<Int>) {
        setEqualizerBandsInternal(bands, true)
    }

    companion object {
        const val EQUALIZER_CURVE_SMOOTHNESS = 0.17f
    }
}
