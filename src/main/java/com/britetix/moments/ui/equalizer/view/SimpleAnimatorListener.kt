/*
 * Implements every AnimatorListener callback as a no-op, so subclasses such as
 * onAnimationEndListener's override only what they need.
 */
package com.britetix.moments.ui.equalizer.view

import android.animation.Animator

open class SimpleAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        // no-op
    }

    override fun onAnimationEnd(animation: Animator) {
        // no-op
    }

    override fun onAnimationCancel(animation: Animator) {
        // no-op
    }

    override fun onAnimationStart(animation: Animator) {
        // no-op
    }
}
