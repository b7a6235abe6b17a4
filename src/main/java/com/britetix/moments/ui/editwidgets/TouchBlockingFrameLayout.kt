/*
 * A FrameLayout that takes every touch away from its children and consumes it itself, so they
 * still draw but never react. The constructors just pass through to FrameLayout's.
 */
package com.britetix.moments.ui.editwidgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

// Blocks touch events from reaching the child views
class TouchBlockingFrameLayout : FrameLayout {
    @Suppress("unused")
    constructor(context: Context) : super(context)

    @Suppress("unused")
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    @Suppress("unused")
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    @Suppress("unused")
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Returning true for every event, including the first down event, sends the whole gesture here
     * instead of to any child.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Consuming every event stops it from going back up to the parent views.
        return true
    }
}
