/*
 * Draws an equalizer curve with one draggable handle per band, passing drawing to
 * EqualizerViewRenderer and gestures to EqualizerViewTouchHandler, which both call back into this
 * view. Outside values in -100..100 become internal percentages counted from the top. These are
 * mapped to points inside the padding and sent to both helpers together. A drag rewrites one
 * percentage, redraws without the wave and reports the value to the listener in the outside scale.
 * The first data set is kept as the initial curve.
 */
package com.britetix.moments.ui.moments.customviews.equalizer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.util.concurrent.CopyOnWriteArrayList

class EqualizerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), EqualizerViewRenderer.View, EqualizerViewTouchHandler.Listener {
    private var renderer: EqualizerViewRenderer
    private var touchHandler: EqualizerViewTouchHandler
    private val paintProvider: EqualizerViewPaintProvider

    /**
     * getXForIndex divides by this count, which stays zero until the first data set arrives.
     */
    private var equalizerBandCount = 0

    private var initialized = false
    private var equalizerBandPercentages = CopyOnWriteArrayList<Int>()
    private val initialEqualizerPointPercentages = CopyOnWriteArrayList<Int>()

    private var listener: Listener? = null

    init {
        paintProvider = EqualizerViewPaintProvider()
        setLayerType(LAYER_TYPE_SOFTWARE, paintProvider.controlThumbPaint)
        renderer = EqualizerViewRenderer(paintProvider, this)
        touchHandler = EqualizerViewTouchHandler(context, this)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setEqualizerBands(bands: List<Int>) {
        // While a drag is in progress, outside updates are dropped rather than queued.
        if (touchHandler.isDragging()) {
            return
        }

        val newBands = bands.map { mapToInternalBands(it) }

        // The check uses internal form, so an update that matches the current curve causes no
        // redraw or wave.
        if (newBands.contentEquals(equalizerBandPercentages)) {
            return
        }

        post {
            setEqualizerBandsInternal(newBands, true)
        }
    }

    private fun setEqualizerBandsInternal(bands: List<Int>, playWave: Boolean) {
        equalizerBandCount = bands.size
        equalizerBandPercentages = CopyOnWriteArrayList(bands)
        val points: List<PointF> = mapPercentagesToScreenPoints(equalizerBandPercentages)

        if (!initialized) {
            // This runs only once, so the first curve set becomes the renderer's initial points
            // and is never updated later.
            initialEqualizerPointPercentages.addAll(equalizerBandPercentages)
            renderer.setInitialEqualizerPoints(mapPercentagesToScreenPoints(initialEqualizerPointPercentages))
            initialized = true
        }

        renderer.onDataChanged(points, playWave)
        touchHandler.onDragHandlesUpdated(points)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        return if (touchHandler.onTouchEvent(motionEvent)) {
            true
        } else {
            false
        }
    }

    override fun onDragStarted() {
        // Keeps ancestors such as a scrolling parent from taking over the gesture until
        // onDragEnded releases it.
        parent.requestDisallowInterceptTouchEvent(true)
        invalidate()
    }

    override fun onDragHandleMoved(dragHandleIndex: Int, newY: Float) {
        // This is the same list object, not a copy. The write below changes
        // equalizerBandPercentages directly, and setEqualizerBandsInternal then replaces it with a
        // fresh copy.
        val newBands = equalizerBandPercentages
        newBands[dragHandleIndex] = mapYtoBandPercentage(newY)
        setEqualizerBandsInternal(newBands, playWave = false)
        listener?.onEqualizerBandChanged(dragHandleIndex, mapToExternalBands(equalizerBandPercentages[dragHandleIndex]))
    }

    override fun onDragEnded() {
        parent.requestDisallowInterceptTouchEvent(false)
        invalidate()
    }

    override fun getTopTouchOffset() = -top + paddingTop

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        paintProvider.setEqualizerGradientSize(PointF(0f, 0f), PointF(0F, height / 2F))
        renderer.onRenderAreaChanged(
            RectF(
                paddingLeft.toFloat(),
                paddingTop.toFloat(),
                width.toFloat() - paddingRight,
                height.toFloat() - paddingBottom
            )
        )

        touchHandler.onTouchBoundsChanged(
            RectF(
                paddingLeft.toFloat(),
                paddingTop.toFloat(),
                width.toFloat() - paddingRight,
                height.toFloat() - paddingBottom
            )
        )
    }

    override fun onDraw(canvas: Canvas) {
        renderer.onDraw(touchHandler.getDraggingDragHandleIndex(), canvas)
    }

    private fun getXForIndex(index: Int): Float {
        // Each band gets an equal column with its handle in the middle. For example, width 1000,
        // padding 50 on each side and 10 bands give 90 px columns, so index 0 sits at 95 and index
        // 9 at 905.
        val dragHandleAreaWidth = (width.toFloat() - paddingLeft - paddingRight) / equalizerBandCount
        return paddingLeft + dragHandleAreaWidth / 2 + dragHandleAreaWidth * index
    }

    private fun getYForPercentage(percent: Int): Float {
        // Example: a content height of 400 gives 4 px per percent, so 25 lands 100 px below the
        // top padding.
        return paddingTop + (height - paddingTop - paddingBottom) / 100F * percent
    }

    private fun mapPercentagesToScreenPoints(percentages: List<Int>) = percentages
        .mapIndexed { index, percent ->
            PointF(
                getXForIndex(index),
                getYForPercentage(percent)
            )
        }.toMutableList()

    private fun mapYtoBandPercentage(y: Float): Int {
        // Inverse of getYForPercentage, truncated toward zero and not clamped. A y above or below
        // the padded area gives a value outside 0..100.
        return ((y - paddingTop) * 100 / (height - paddingTop - paddingBottom)).toInt()
    }

    // External values range from -100 to 100; internal ones are inverted percentages (0 at the top).
    private fun mapToInternalBands(outerBandValue: Int) = 100 - (outerBandValue + 100) / 2

    /**
     * Integer division makes odd outside values lossy: 1 maps to 50 and back to 0, while -1 maps
     * to 51 and back to -2. 100 maps to 0, the top, and -100 maps to 100.
     */
    private fun mapToExternalBands(innerBandValue: Int) = (100 - innerBandValue) * 2 - 100

    interface Listener {
        fun onEqualizerBandChanged(bandIndex: Int, dbGainPercentage: Int)
    }

    companion object {
        const val EQUALIZER_CURVE_SMOOTHNESS = 0.17F
    }
}
