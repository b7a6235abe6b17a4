package com.britetix.moments.ui.onboarding

import android.animation.Animator
import android.animation.ValueAnimator

/**
 * Only the end callback is forwarded. A cancelled animation still reaches onEnd, because the
 * platform calls onAnimationEnd after onAnimationCancel.
 */
fun ValueAnimator.addEndListener(onEnd: (Animator) -> Unit) {
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) = Unit

        override fun onAnimationEnd(animation: Animator) {
            onEnd.invoke(animation)
        }

        override fun onAnimationCancel(animation: Animator?) = Unit

        override fun onAnimationStart(animation: Animator?) = Unit
    })
}
