/*
 * Data-binding adapters that map onboarding content state and headset connection state onto the
 * onboarding screen's texts, images and constraint layout. Most state changes follow one pattern:
 * animateFadeOut hides the view, its end callback swaps in new text or a drawable, and
 * animateFadeIn shows it again. animateFadeOut leaves a view INVISIBLE at alpha 1, and
 * animateFadeIn sets alpha 0 before showing it, so the two can chain without a flash. Where an
 * adapter does not handle a state, its view is left as it is, unless a branch hides it explicitly.
 */
package com.britetix.moments.ui.onboarding.connection

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import com.britetix.moments.R
import com.britetix.moments.jabralib.livedata.AdvancedConnectionState
import com.britetix.moments.jabralib.livedata.AdvancedConnectionState.BTDeviceConnected
import com.britetix.moments.jabralib.livedata.AdvancedConnectionState.BluetoothOff
import com.britetix.moments.jabralib.livedata.AdvancedConnectionState.BluetoothOn
import com.britetix.moments.jabralib.livedata.AdvancedConnectionState.DeviceConfiguring
import com.britetix.moments.jabralib.livedata.AdvancedConnectionState.DeviceConnected
import com.britetix.moments.jabralib.livedata.AdvancedConnectionState.UnsupportedDeviceConnected
import com.britetix.moments.ui.onboarding.connection.livedata.OnboardingContentState
import com.britetix.moments.ui.onboarding.connection.livedata.StateWithImage
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager

object OnboardingViewBindings {

    /**
     * Bind connectionIssueText to OnboardingContentState
     */
    @BindingAdapter("bindConnectionIssuesText")
    @JvmStatic
    fun bindConnectionIssuesText(textView: TextView, contentState: OnboardingContentState) {
        // Only the two end states show this text. The fade-in (800 ms delay, 400 ms long) runs
        // only if the view is not already shown, so binding the same end state again does not
        // restart it.
        when (contentState) {
            OnboardingContentState.EndState.NoInternet -> {
                textView.text = textView.context.getString(R.string.onb_conection_issues_text)
                if (!textView.isShown) {
                    animateFadeIn(textView, 800, 400)
                }
            }
            OnboardingContentState.EndState.UnknownError -> {
                textView.text = textView.context.getString(R.string.no_manifest_on_first_connect_msg)
                if (!textView.isShown) {
                    animateFadeIn(textView, 800, 400)
                }
            }
            else -> {
                // INVISIBLE, not GONE, keeps the view's space; in end states the title's bottom is
                // constrained to this view.
                textView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Bind connectionStateText to AdvancedConnectionState
     */
    @BindingAdapter("bindConnectionStateText")
    @JvmStatic
    fun bindConnectionStateText(
        textView: TextView,
        connectionState: AdvancedConnectionState?,
    ) {
        fun showIdentifyingText() {
            textView.text =
                textView.context.getString(R.string.header_connection_status_identifying)
            animateFadeIn(textView, animDuration = 200)
        }

        fun showConfiguringText() {
            textView.text =
                textView.context.getString(R.string.header_connection_status_configuring)
            animateFadeIn(textView, animDuration = 200)
        }

        fun showContinueText() {
            textView.isClickable = true
            textView.text =
                textView.context.getString(R.string.onb_bot_continue)
            animateFadeIn(textView, animDuration = 200)
        }

        // Clickability is reset on every bind and only showContinueText turns it back on. The text
        // is therefore tappable only for DeviceConnected, and only after its fade-out has
        // finished.
        textView.isClickable = false
        // A null state falls into else and leaves the text as it is. For DeviceConnected, the
        // fade-out waits 200 ms and runs for 200 ms, then the continue text fades in over 200 ms,
        // about 600 ms in all.
        when (connectionState) {
            is DeviceConnected -> {
                animateFadeOut(textView, 200, 200) {
                    showContinueText()
                }
            }

            is DeviceConfiguring -> {
                animateFadeOut(textView, 200, 200) {
                    showConfiguringText()
                }
            }

            BTDeviceConnected, is UnsupportedDeviceConnected -> {
                animateFadeOut(textView, 200, 200) {
                    showIdentifyingText()
                }
            }

            // Searching states skip the fade-out and set the text at once, then fade in from alpha
            // 0 over 600 ms.
            BluetoothOff, BluetoothOn -> {
                textView.text = textView.context.getString(R.string.onb_bot_searching)
                animateFadeIn(textView, animDuration = 600)
            }

            else -> {}
        }
    }

    /**
     * Bind contentStateImage to OnboardingContentState
     */
    @BindingAdapter("bindContentState")
    @JvmStatic
    fun bindContentState(imageView: ImageView, contentState: OnboardingContentState) {
        // States without an image leave the current drawable in place.
        imageView.isClickable = false
        if (contentState is StateWithImage) {
            // The drawable is loaded before the fade starts and is swapped in only once the old
            // image has fully faded out.
            val image = ContextCompat.getDrawable(
                imageView.context,
                contentState.imageResId,
            )
            animateFadeOut(imageView, animDuration = 200) {
                imageView.setImageDrawable(image)
                animateFadeIn(imageView, 200, 200)
            }
        }
    }

    /**
     * Bind contentStateCircleBackground to OnboardingContentState
     */
    @BindingAdapter("bindContentStateCircleBackground")
    @JvmStatic
    fun bindContentStateCircleBackground(
        imageView: ImageView,
        contentState: OnboardingContentState,
    ) {
        when (contentState) {
            OnboardingContentState.EndState.NoInternet,
            OnboardingContentState.EndState.UnknownError,
                -> {
                // Fades in after 100 ms to an alpha of only 0.3 while scaling up to full size.
                animateGrowAndFadeIn(imageView, 100, 400, 0.3f)
            }
            else -> {
                imageView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Bind contentStateGradientBackground to OnboardingContentState
     */
    @BindingAdapter("bindContentStateGradientBackground")
    @JvmStatic
    fun bindContentStateGradientBackground(
        imageView: ImageView,
        contentState: OnboardingContentState,
    ) {
        // PersonalizeHeadset fades the gradient in, any end state fades it out over the default
        // 400 ms, and every other state leaves it as it is.
        if (contentState is OnboardingContentState.PersonalizeHeadset) {
            animateFadeIn(imageView, 200, 200)
        } else if (contentState is OnboardingContentState.EndState) {
            animateFadeOut(imageView)
        }
    }

    /**
     * Bind OnboardingContentState to contentStateLayout constraints
     */
    @BindingAdapter("bindContentStateLayout")
    @JvmStatic
    fun bindContentStateLayout(layout: ConstraintLayout, contentState: OnboardingContentState) {
        when (contentState) {
            is OnboardingContentState.Welcome -> {
                // Welcome pins the title to the top (bias 0, bottom cleared) and puts the
                // divider's top at the parent's bottom, below the visible area.
                ConstraintSet().apply {
                    clone(layout)
                    connect(
                        R.id.contentStateTitle,
                        ConstraintSet.TOP,
                        R.id.topTitleSpace,
                        ConstraintSet.BOTTOM,
                    )
                    clear(R.id.contentStateTitle, ConstraintSet.BOTTOM)
                    setVerticalBias(R.id.contentStateTitle, 0f)
                    connect(
                        R.id.divider,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM,
                    )
                    applyTo(layout)
                }
                // forceLayout marks the layout to be measured again. The post runs the divider
                // move after the queued work, so the divider is first placed below the parent and
                // then moved up from there.
                layout.forceLayout()
                layout.post { applyDividerConstraints(layout) }
            }
            OnboardingContentState.EndState.NoInternet,
            OnboardingContentState.EndState.UnknownError,
                -> {
                // End states place the title between topTitleSpace and connectionIssueText with
                // bias 1, so it sits just above the issue text; the bounds transition has a 400 ms
                // delay and a 400 ms duration.
                ConstraintSet().apply {
                    clone(layout)
                    connect(
                        R.id.contentStateTitle,
                        ConstraintSet.TOP,
                        R.id.topTitleSpace,
                        ConstraintSet.BOTTOM,
                    )
                    connect(
                        R.id.contentStateTitle,
                        ConstraintSet.BOTTOM,
                        R.id.connectionIssueText,
                        ConstraintSet.TOP,
                    )
                    setVerticalBias(R.id.contentStateTitle, 1f)
                    applyTo(layout)
                }
                val transition: Transition =
                    ChangeBounds().apply {
                        setStartDelay(400)
                        setDuration(400)
                    }
                TransitionManager.beginDelayedTransition(layout, transition)
            }

            else -> {}
        }
    }

    /**
     * Bind welcome image to OnboardingContentState
     */
    @BindingAdapter("bindContentStateSplashImage")
    @JvmStatic
    fun bindContentStateSplashImage(imageView: ImageView, contentState: OnboardingContentState) {
        // Welcome shows the splash at once with no animation, forcing alpha 1 in case a fade is
        // still under way. Other states fade it out only while it is shown, so a hidden splash is
        // not faded again.
        if (contentState is OnboardingContentState.Welcome) {
            imageView.setImageDrawable(
                ContextCompat.getDrawable(imageView.context, R.drawable.splash_background),
            )
            imageView.alpha = 1f
            imageView.visibility = View.VISIBLE
        } else if (imageView.isShown) {
            animateFadeOut(imageView)
        }
    }

    /**
     * Bind contentStateTitle to OnboardingContentState
     */
    @BindingAdapter("bindContentStateTitle")
    @JvmStatic
    fun bindContentStateTitle(textView: TextView, contentState: OnboardingContentState) {
        textView.isClickable = false
        // There is no else branch, so any state not listed leaves the title unchanged. End states
        // are matched by equality and the others by type.
        when {
            contentState is OnboardingContentState.Welcome -> {
                textView.text = textView.context.getString(R.string.onb_welcome)
                animateFadeIn(textView, animDuration = 600)
            }
            contentState is OnboardingContentState.PersonalizeHeadset -> {
                animateFadeOut(textView, 200, 200) {
                    showPersonalizeBenefit(textView)
                }
            }
            contentState is OnboardingContentState.FirmwareUpdate -> {
                animateFadeOut(textView, 200, 200) {
                    showFirmwareBenefit(textView)
                }
            }

            contentState is OnboardingContentState.FindMyBritetix -> {
                animateFadeOut(textView, 200, 200) {
                    showFindMyBritetixText(textView)
                }
            }

            // Timing for the headers: the fade-out ends at 400 ms (200 ms delay plus 200 ms), then
            // the header waits 400 ms and fades in over 400 ms, so it is fully visible about 1200
            // ms after the bind.
            contentState == OnboardingContentState.EndState.NoInternet -> {
                animateFadeOut(textView, 200, 200) {
                    showConnectionIssuesHeader(textView)
                }
            }

            contentState == OnboardingContentState.EndState.UnknownError -> {
                animateFadeOut(textView, 200, 200) {
                    showUnknownErrorHeader(textView)
                }
            }
        }
    }

    private fun showFirmwareBenefit(textView: TextView) {
        textView.text = textView.context.getString(R.string.onb_benefit_fw)
        animateFadeIn(textView, animDuration = 200)
    }

    private fun showPersonalizeBenefit(textView: TextView) {
        textView.text = textView.context.getString(R.string.onb_benefit_personalize)
        animateFadeIn(textView, animDuration = 200)
    }

    private fun showFindMyBritetixText(textView: TextView) {
        textView.text = textView.context.getString(R.string.onb_benefit_fmj)
        animateFadeIn(textView, animDuration = 200)
    }

    private fun showUnknownErrorHeader(view: View) {
        // The cast throws ClassCastException for any view that is not a TextView; both callers
        // pass the title TextView. Unlike the benefit texts, the header is made clickable.
        view as TextView
        view.isClickable = true
        view.text = view.context.getString(R.string.no_manifest_on_first_connect_hdr)
        animateFadeIn(view, 400, 400)
    }
    private fun showConnectionIssuesHeader(view: View) {
        view as TextView
        view.isClickable = true
        view.text = view.context.getString(R.string.onb_conection_issues_hdr)
        animateFadeIn(view, 400, 400)
    }

    private fun applyDividerConstraints(layout: ConstraintLayout) {
        val constraintSet = ConstraintSet()
        // Cloned from the layout's current state, so only the divider's top changes; the
        // transition waits 1200 ms and lasts 200 ms.
        constraintSet.clone(layout)
        constraintSet.connect(
            R.id.divider,
            ConstraintSet.TOP,
            R.id.dividerSpace,
            ConstraintSet.TOP,
        )
        constraintSet.applyTo(layout)
        val transition: Transition =
            ChangeBounds().apply {
                setStartDelay(1200)
                setDuration(200)
            }
        TransitionManager.beginDelayedTransition(layout, transition)
    }

    private fun animateFadeIn(
        view: View,
        animStartDelay: Long = 0,
        animDuration: Long = 400,
        doOnEnd: () -> Unit = { Unit },
    ) {
        // Alpha is set to 0 before VISIBLE, so during the start delay the view is present but
        // transparent instead of showing at its old alpha.
        view.alpha = 0f
        view.visibility = View.VISIBLE

        val animation = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
            startDelay = animStartDelay
            duration = animDuration
            interpolator = FastOutSlowInInterpolator()
            addEndListener { doOnEnd() }
        }
        animation.start()
    }

    private fun animateGrowAndFadeIn(
        view: View,
        animStartDelay: Long = 0,
        animDuration: Long = 400,
        finalAlpha: Float = 1f,
        doOnEnd: () -> Unit = { Unit },
    ) {
        // The 0.4 scale holds only during the start delay. Once frames run, the update listener
        // sets scale to animatedFraction, so the view grows to 1 even when finalAlpha is lower, as
        // with 0.3 for the circle background.
        view.scaleX = 0.4f
        view.scaleY = 0.4f
        view.alpha = 0f
        view.visibility = View.VISIBLE

        val animation = ObjectAnimator.ofFloat(view, "alpha", 0f, finalAlpha).apply {
            startDelay = animStartDelay
            duration = animDuration
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener {
                view.scaleX = it.animatedFraction
                view.scaleY = it.animatedFraction
            }
            addEndListener { doOnEnd() }
        }
        animation.start()
    }

    private fun animateFadeOut(
        view: View,
        animStartDelay: Long = 0,
        animDuration: Long = 400,
        doOnEnd: () -> Unit = { Unit },
    ) {
        // Starting from the current alpha keeps a half-faded view from jumping back to opaque.
        val animation = ObjectAnimator.ofFloat(view, "alpha", view.alpha, 0f).apply {
            startDelay = animStartDelay
            duration = animDuration
            interpolator = FastOutLinearInInterpolator()
            // After the fade the view is INVISIBLE with alpha restored to 1. doOnEnd runs last, so
            // a callback that fades the view back in starts from that reset state.
            addEndListener {
                view.visibility = View.INVISIBLE
                view.alpha = 1f
                doOnEnd()
            }
        }
        animation.start()
    }
}

/**
 * Forwards only onAnimationEnd. Android also calls onAnimationEnd after a cancel, so onEnd runs
 * for cancelled animations too.
 */
fun ValueAnimator.addEndListener(onEnd: (Animator) -> Unit) {
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) { }
        override fun onAnimationEnd(animation: Animator) { onEnd(animation) }
        override fun onAnimationCancel(animation: Animator) { }
        override fun onAnimationRepeat(animation: Animator) { }
    })
}
