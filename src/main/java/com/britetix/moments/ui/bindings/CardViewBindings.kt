/*
 * Data binding adapters that animate a CardView: sliding it off to the right, wiggling it sideways
 * once, and letting the user drag it horizontally to dismiss it. Each animation reports completion
 * through an optional callback run from its end action or listener. SwipeListener tracks the drag
 * from raw touch events. On release it either flies the card off toward the drag direction and
 * then calls onSwiped, or animates it back to its resting position.
 */
package com.britetix.moments.ui.bindings

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import androidx.cardview.widget.CardView
import androidx.databinding.BindingAdapter
import kotlin.math.abs

object CardViewBindings {

    private fun runIfNotNull(action: (() -> Unit)?) {
        action?.invoke()
    }

    @BindingAdapter("hideCard", "onCardHidden")
    @JvmStatic
    fun bindHideCard(cardView: CardView, hide: Boolean, onCardHidden: (() -> Unit)?) {
        if (hide) {
            // Animating x to the parent's width puts the card's left edge at the parent's right
            // edge, so it ends fully off-screen. The cast requires the parent to be a View. A
            // false value leaves the card where it is.
            cardView.animate()
                .x(cardView.parent.run { (this as View).width.toFloat() })
                .setDuration(200)
                .withEndAction {
                    runIfNotNull(onCardHidden)
                }
                .start()
        }
    }

    @BindingAdapter("onSwipeListener")
    @JvmStatic
    @SuppressLint("ClickableViewAccessibility")
    fun bindOnSwipeListener(cardView: CardView, onSwiped: () -> Unit) {
        cardView.setOnTouchListener(SwipeListener(cardView, onSwiped))
    }

    @BindingAdapter("wiggle", "onWiggleComplete")
    @JvmStatic
    fun bindWiggle(cardView: CardView, wiggle: Boolean?, onWiggleComplete: (() -> Unit)?) {
        if (wiggle == true) {
            // Moves 25 pixels right and back. With the 800 ms delay and 600 ms duration, the
            // callback fires about 1.4 s after start. A null wiggle is treated like false.
            val animator = ObjectAnimator.ofFloat(cardView, "translationX", 0f, 25f, 0f)
            animator.interpolator = AnticipateOvershootInterpolator()
            animator.duration = 600
            animator.startDelay = 800
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    super.onAnimationEnd(animation, isReverse)
                    onWiggleComplete?.invoke()
                }
            })

            animator.start()
        }
    }

    /**
     * translationModifier is the sign applied to the parent width when flying the card off.
     */
    private enum class Direction(val translationModifier: Int) {
        LEFT(-1), RIGHT(+1)
    }

    private class SwipeListener(
        private val view: View,
        private val onSwiped: () -> Unit
    ) : GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {

        companion object {
            private const val TRANSLATE_TO_DISMISS_RATIO = 0.3f
            private const val TRANSLATION_ANIMATION_DURATION = 150L
        }

        // properties
        private var startX: Float = 0f
        /**
         * deltaX and translateX both hold the current horizontal offset from the down position; a
         * nonzero translateX marks that a drag happened.
         */
        private var deltaX: Float = 0f
        private var translateX: Float = 0f

        private fun onCancelEvent(event: MotionEvent) {
            if (translateX != 0f) {
                animateToStart()
            }
            startX = 0f
            deltaX = 0f
            translateX = 0f
        }

        private fun onDownEvent(event: MotionEvent) {
            startX = event.rawX
        }

        private fun onMoveEvent(event: MotionEvent) {
            // rawX is screen-based, unlike x, which moves with the view, so the offset stays
            // consistent while the card itself moves.
            deltaX = event.rawX - startX
            translateX = deltaX
            view.translationX = deltaX
            // Stops a scrolling parent from intercepting the rest of the gesture once the card is
            // being dragged.
            view.parent.requestDisallowInterceptTouchEvent(true)
        }

        private fun onUpEvent(event: MotionEvent) {
            // dismiss if dragged over threshold, otherwise animate back to start
            val ratio = view.translationX / view.width
            // For example, translationX 120 on a 300-pixel card gives 0.4, above 0.3, so the card
            // flies off RIGHT; -60 gives -0.2 and it springs back.
            if (abs(ratio) > TRANSLATE_TO_DISMISS_RATIO) {
                animateToDismiss(if (ratio < 0) Direction.LEFT else Direction.RIGHT)
            } else {
                animateToStart()
            }
        }

        private fun animateToDismiss(direction: Direction) {
            // The target is the parent width times the sign, e.g. -1080 for LEFT in a 1080-pixel
            // parent. onSwiped runs only after the animation ends.
            view.animate()
                .translationX(direction.translationModifier * view.parent.run { (this as View).width }.toFloat())
                .setDuration(TRANSLATION_ANIMATION_DURATION)
                .withEndAction { onSwiped() }
                .start()
        }

        private fun animateToStart() {
            view.animate()
                .translationX(0f)
                .setDuration(TRANSLATION_ANIMATION_DURATION)
                .start()
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            event.apply {
                // shift the event by the current drag translation
                offsetLocation(translateX, 0f)
                when (actionMasked) {
                    MotionEvent.ACTION_DOWN -> onDownEvent(event)
                    MotionEvent.ACTION_UP -> onUpEvent(event)
                    MotionEvent.ACTION_MOVE -> onMoveEvent(event)
                    MotionEvent.ACTION_CANCEL -> onCancelEvent(event)
                }
            }
            // Consuming every event keeps the whole gesture coming to this listener.
            return true
        }
    }
}
