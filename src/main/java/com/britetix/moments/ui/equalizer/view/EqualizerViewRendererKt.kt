/*
 * Lets PointF be destructured as (x, y) and turns an end-only callback into an animator listener
 * for the renderer.
 */
package com.britetix.moments.ui.equalizer.view

import android.animation.Animator
import android.graphics.PointF

internal operator fun PointF.component1(): Float = x

internal operator fun PointF.component2(): Float = y

fun onAnimationEndListener(onEnd: (Animator) -> Unit): SimpleAnimatorListener =
    object : SimpleAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            onEnd.invoke(animation)
        }
    }
