/*
 * Names the masked-action checks the touch handler uses to spot down, up and cancel events.
 */
package com.britetix.moments.ui.equalizer.view

import android.view.MotionEvent

internal val MotionEvent.isDownAction: Boolean
    get() = actionMasked == MotionEvent.ACTION_DOWN

internal val MotionEvent.isUpAction: Boolean
    get() = actionMasked == MotionEvent.ACTION_UP

internal val MotionEvent.isCancelAction: Boolean
    get() = actionMasked == MotionEvent.ACTION_CANCEL
