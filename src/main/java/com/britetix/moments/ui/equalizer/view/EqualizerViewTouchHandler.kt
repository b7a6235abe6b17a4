/*
 * Turns touch events into vertical drags of equalizer handles. The host supplies handle positions
 * and the allowed area, then forwards each MotionEvent to onTouchEvent. A down event near a handle
 * starts a drag, GestureDetector scrolls move that handle's y within the bounds and report it to
 * the Listener, and up or cancel ends it.
 */
package com.britetix.moments.ui.equalizer.view

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.ui.util.dpToPx
import com.britetix.moments.ui.util.safeLet
import kotlin.math.max
import kotlin.math.min

class EqualizerViewTouchHandler(context: Context, private val listener: Listener) {

    interface Listener {
        val topTouchOffset: Int

        fun onDragStarted()
        fun onDragEnded()
        fun onDragHandleMoved(index: Int, newYPosition: Float)
    }

    private val gestureDetector = GestureDetector(context, GestureRelay(this::onScroll))
    private var dragHandles: MutableList<PointF>? = null
    private var touchBounds = RectF()
    var draggingDragHandleIndex: Int? = null
        private set

    val isDragging: Boolean
        get() = draggingDragHandleIndex != null

    fun onDragHandlesUpdated(updatedDragHandles: List<PointF>) {
        dragHandles = updatedDragHandles.toMutableList()
    }

    fun onTouchBoundsChanged(updatedTouchBounds: RectF) {
        touchBounds.set(updatedTouchBounds)
    }

    /**
     * Up and cancel are checked before the detector, so every release clears the drag and sends
     * onDragEnded, even when no drag had started. The detector reports down as handled because
     * GestureRelay.onDown returns true, and that is when the hit test runs.
     */
    fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.isUpAction || event.isCancelAction) {
            draggingDragHandleIndex = null
            listener.onDragEnded()
        }
        if (gestureDetector.onTouchEvent(event)) {
            if (event.isDownAction && draggingDragHandleIndex == null) {
                draggingDragHandleIndex = getIndexOfDragHandleAtLocation(PointF(event.x, event.y))
                if (draggingDragHandleIndex != null) {
                    listener.onDragStarted()
                }
            }
            return true
        }
        return false
    }

    internal fun onScroll(currentTouchPoint: PointF): Boolean {
        val dragIndex = draggingDragHandleIndex
        val handles = dragHandles

        safeLet(dragIndex, handles) { index, handlesList ->
            dragHandles = handlesList

            // Clamps y into the bounds: with top 20 and bottom 300, a touch at y 350 yields 300.
            // Only y changes.
            val constrainedY = max(touchBounds.top, min(touchBounds.bottom, currentTouchPoint.y))

            handlesList[index] = handlesList[index].apply { y = constrainedY }

            onDragHandlesUpdated(handlesList)
            listener.onDragHandleMoved(index, constrainedY)
        }

        return true
    }

    /**
     * When touch areas overlap, the handle earliest in the list wins.
     */
    private fun getIndexOfDragHandleAtLocation(touchLocation: PointF): Int? {
        val handles = dragHandles ?: return null

        // First handle whose touch area contains the touch location
        return handles
            .indexOfFirst { isWithinTouchSlopOf(it, touchLocation) }
            .takeIf { it != -1 }
    }

    private val touchSlop: Int
        get() = ViewConfiguration.get(MomentsApp.context).scaledTouchSlop

    /**
     * The hit area is a square: the handle must lie within TOUCH_CONTROL_TOUCH_RADIUS plus
     * touchSlop of the touch on both axes.
     */
    private fun isWithinTouchSlopOf(handle: PointF, touchLocation: PointF): Boolean {
        return with(TOUCH_CONTROL_TOUCH_RADIUS) {
            val touchBox = RectF(
                touchLocation.x - this - touchSlop,
                touchLocation.y - this - touchSlop,
                touchLocation.x + this + touchSlop,
                touchLocation.y + this + touchSlop
            )
            touchBox.contains(handle.x, handle.y)
        }
    }

    companion object {
        private val TOUCH_CONTROL_TOUCH_RADIUS = 24.dpToPx()
    }
}
