/*
 * Forwards scroll callbacks as the current touch point; claiming onDown makes the detector report
 * down events as handled, which drag start relies on.
 */
package com.britetix.moments.ui.equalizer.view

import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent

class GestureRelay(private val onScroll: (PointF) -> Boolean) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return onScroll.invoke(PointF(e2.x, e2.y))
    }
}
