/*
 * Data-binding adapters that animate the onboarding screen as OnboardingContentState and
 * OnboardingConnectionState change. Each adapter takes the state bound to one view, switches on
 * it, and changes text, images, visibility or ConstraintSet constraints. Most text and image
 * changes fade the old content out, swap it inside the fade-out's end callback, then fade back in,
 * so the swap happens while the view is invisible. The helpers animateFadeOut, animateFadeIn and
 * animateGrowAndFadeIn hold the shared animation rules, and addEndListener lets them run code when
 * an animator finishes. Delays are staggered so related views, such as the title and the
 * connection-issue text, appear in step.
 */
package com.britetix.moments.ui.onboarding

import android.animation.Animator
import android.animation.ValueAnimator
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.britetix.moments.R
import com.britetix.moments.headset.offlineassets.OfflineAssets
import com.britetix.moments.ui.onboarding.livedata.OnboardingConnectionState
import com.britetix.moments.ui.onboarding.livedata.OnboardingContentState
import com.britetix.moments.ui.onboarding.livedata.StateWithImage

/**
 * Wraps a single end callback in a full AnimatorListener and ignores start, repeat and cancel.
 * Android also calls onAnimationEnd after a cancel, so onEnd runs for cancelled animators too.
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

object OnboardingViewBindings {
    @BindingAdapter("contentStateLayout")
    @JvmStatic
    fun bindContentStateLayout(constraintLayout: ConstraintLayout, contentState: OnboardingContentState) {
        // The three benefit states have no branch here, so the constraints set by the previous
        // state stay in place.
        when (contentState) {
            is OnboardingContentState.Welcome -> {
                // The title is pinned under topTitleSpace, with its bottom constraint cleared and
                // bias 0, so it sits at the top. The divider's top is tied to the parent's bottom,
                // which places it just below the visible area.
                val set =
                    ConstraintSet().apply {
                        clone(constraintLayout)
                        connect(
                            R.id.contentStateTitle,
                            ConstraintSet.TOP,
                            R.id.topTitleSpace,
                            ConstraintSet.BOTTOM
                        )
                        clear(
                            R.id.contentStateTitle,
                            ConstraintSet.BOTTOM
                        )
                        setVerticalBias(
                            R.id.contentStateTitle,
                            0f
                        )
                        connect(
                            R.id.divider,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.BOTTOM
                        )
                    }
                set.applyTo(constraintLayout)
                // forceLayout flags the layout to be measured and laid out again, so the first set
                // takes effect on the next layout pass.
                constraintLayout.forceLayout()

                // Posting runs this second step on a later frame, after the first set has been
                // applied, so the divider starts from its position below the screen. ChangeBounds
                // then waits 1200 ms and slides the divider up to dividerSpace over 200 ms.
                constraintLayout.post {
                    val newSet =
                        ConstraintSet().apply {
                            clone(constraintLayout)
                            connect(
                                R.id.divider,
                                ConstraintSet.TOP,
                                R.id.dividerSpace,
                                ConstraintSet.TOP
                            )
                        }
                    newSet.applyTo(constraintLayout)

                    TransitionManager.beginDelayedTransition(
                        constraintLayout,
                        ChangeBounds().apply {
                            startDelay = 1200
                            duration = 200
                        }
                    )
                }
            }
            is OnboardingContentState.EndState.NoHeadset -> {
                // Both title edges are tied to the matching edges of circleBackground1 with bias
                // 0.5, which centres the title vertically on that view.
                val set =
                    ConstraintSet().apply {
                        clone(constraintLayout)
                        connect(
                            R.id.contentStateTitle,
                            ConstraintSet.TOP,
                            R.id.circleBackground1,
                            ConstraintSet.TOP
                        )
                        connect(
                            R.id.contentStateTitle,
                            ConstraintSet.BOTTOM,
                            R.id.circleBackground1,
                            ConstraintSet.BOTTOM
                        )
                        setVerticalBias(
                            R.id.contentStateTitle,
                            0.5f
                        )
                    }
                set.applyTo(constraintLayout)

                // The title moves after a 400 ms delay over 400 ms. All three end-state branches
                // use this same timing.
                TransitionManager.beginDelayedTransition(
                    constraintLayout,
                    ChangeBounds().apply {
                        startDelay = 400
                        duration = 400
                    }
                )
            }
            is OnboardingContentState.EndState.HeadsetConnected -> {
                // These are the same title constraints as Welcome, so the title returns to the top
                // under topTitleSpace. The divider keeps whatever constraint it already has.
                val set =
                    ConstraintSet().apply {
                        clone(constraintLayout)
                        connect(
                            R.id.contentStateTitle,
                            ConstraintSet.TOP,
                            R.id.topTitleSpace,
                            ConstraintSet.BOTTOM
                        )
                        clear(
                            R.id.contentStateTitle,
                            ConstraintSet.BOTTOM
                        )
                        setVerticalBias(
                            R.id.contentStateTitle,
                            0f
                        )
                    }
                set.applyTo(constraintLayout)

                TransitionManager.beginDelayedTransition(
                    constraintLayout,
                    ChangeBounds().apply {
                        startDelay = 400
                        duration = 400
                    }
                )
            }
            OnboardingContentState.EndState.NoInternet,
            OnboardingContentState.EndState.UnknownError -> {
                // Bias 1 between topTitleSpace and connectionIssueText pushes the title down until
                // it rests directly on top of the issue text.
                val set =
                    ConstraintSet().apply {
                        clone(constraintLayout)
                        connect(
                            R.id.contentStateTitle,
                            ConstraintSet.TOP,
                            R.id.topTitleSpace,
                            ConstraintSet.BOTTOM
                        )
                        connect(
                            R.id.contentStateTitle,
                            ConstraintSet.BOTTOM,
                            R.id.connectionIssueText,
                            ConstraintSet.TOP
                        )
                        setVerticalBias(
                            R.id.contentStateTitle,
                            1f
                        )
                    }
                set.applyTo(constraintLayout)

                TransitionManager.beginDelayedTransition(
                    constraintLayout,
                    ChangeBounds().apply {
                        startDelay = 400
                        duration = 400
                    }
                )
            }
        }
    }

    @BindingAdapter("contentStateTitle")
    @JvmStatic
    fun bindContentStateTitle(textView: TextView, contentState: OnboardingContentState) {
        // Every call first makes the title unclickable. Only the end-state branches make it
        // clickable again, and only inside the fade-out callback, so the title can be tapped only
        // once end-state text is in place.
        textView.isClickable = false
        when (contentState) {
            is OnboardingContentState.Welcome -> {
                textView.text = textView.context.getString(R.string.onb_welcome)
                // Welcome fades in directly over 600 ms, with no fade-out first.
                textView.animateFadeIn(animDuration = 600)
            }
            is OnboardingContentState.PersonalizeHeadset -> {
                // Benefit slides wait 200 ms, fade out over 200 ms, swap the text, then fade in
                // over 200 ms, so each change takes about 600 ms.
                textView.animateFadeOut(animStartDelay = 200, animDuration = 200) {
                    textView.text = textView.context.getString(R.string.onb_benefit_personalize)
                    textView.animateFadeIn(animDuration = 200)
                }
            }
            is OnboardingContentState.FirmwareUpdate -> {
                textView.animateFadeOut(animStartDelay = 200, animDuration = 200) {
                    textView.text = textView.context.getString(R.string.onb_benefit_fw)
                    textView.animateFadeIn(animDuration = 200)
                }
            }
            is OnboardingContentState.FindMyBritetix -> {
                textView.animateFadeOut(animStartDelay = 200, animDuration = 200) {
                    textView.text = textView.context.getString(R.string.onb_benefit_fmj)
                    textView.animateFadeIn(animDuration = 200)
                }
            }
            OnboardingContentState.EndState.NoInternet -> {
                // This end state waits 400 ms before fading in. With the 200 ms delay and 200 ms
                // fade-out, the new text starts to appear 800 ms after the state change and is
                // fully shown at 1200 ms.
                textView.animateFadeOut(animStartDelay = 200, animDuration = 200) {
                    textView.isClickable = true
                    textView.text = textView.context.getString(R.string.onb_conection_issues_hdr)
                    textView.animateFadeIn(animStartDelay = 400, animDuration = 400)
                }
            }
            OnboardingContentState.EndState.UnknownError -> {
                textView.animateFadeOut(animStartDelay = 200, animDuration = 200) {
                    textView.isClickable = true
                    textView.text = textView.context.getString(R.string.no_manifest_on_first_connect_hdr)
                    textView.animateFadeIn(animStartDelay = 400, animDuration = 400)
                }
            }
            is OnboardingContentState.EndState.HeadsetConnected -> {
                // Unlike the other end states, the fade-out here starts at once, so the ready text
                // starts fading in 600 ms after the change.
                textView.animateFadeOut(animDuration = 200) {
                    textView.isClickable = true
                    textView.text = textView.context.getString(R.string.onb_app_is_ready)
                    textView.animateFadeIn(animStartDelay = 400, animDuration = 400)
                }
            }
            OnboardingContentState.EndState.NoHeadset -> {
                textView.animateFadeOut(animStartDelay = 200, animDuration = 200) {
                    textView.isClickable = true
                    textView.text = textView.context.getString(R.string.onb_headset_not_found)
                    textView.animateFadeIn(animStartDelay = 400, animDuration = 400)
                }
            }
        }
    }

    @BindingAdapter("contentState")
    @JvmStatic
    fun bindContentState(imageView: ImageView, contentState: OnboardingContentState) {
        imageView.isClickable = false
        // The drawable is looked up before the fade starts, so the callback only has to swap it.
        // StateWithImage covers the three benefit slides, while Welcome has no branch and leaves
        // the image as it is.
        when (contentState) {
            is StateWithImage -> {
                val drawable = ContextCompat.getDrawable(imageView.context, contentState.imageResId)
                imageView.animateFadeOut(animDuration = 200) {
                    imageView.setImageDrawable(drawable)
                    imageView.animateFadeIn(animStartDelay = 200, animDuration = 200)
                }
            }
            is OnboardingContentState.EndState -> {
                // End states fade the image out with the default 400 ms and leave it INVISIBLE.
                imageView.animateFadeOut()
            }
        }
    }

    @BindingAdapter("contentStateSplashImage")
    @JvmStatic
    fun bindContentStateSplashImage(imageView: ImageView, contentState: OnboardingContentState) {
        when (contentState) {
            is OnboardingContentState.Welcome -> {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        imageView.context,
                        R.drawable.splash_background
                    )
                )
                // Alpha and visibility are set directly, with no animation, so the splash is fully
                // opaque from the first frame even if an earlier fade-out left it hidden.
                imageView.alpha = 1f
                imageView.visibility = View.VISIBLE
            }
            else -> {
                // isShown is false once the view or an ancestor is not visible. After the first
                // fade-out leaves the splash INVISIBLE, later non-Welcome states therefore do not
                // start the fade again.
                if (imageView.isShown) {
                    imageView.animateFadeOut()
                }
            }
        }
    }

    @BindingAdapter("contentStateDeviceImage")
    @JvmStatic
    fun bindContentStateDeviceImage(imageView: ImageView, contentState: OnboardingContentState) {
        imageView.isClickable = false

        fun getColorList(color: Int): ColorStateList {
            return ColorStateList.valueOf(
                ContextCompat.getColor(
                    imageView.context,
                    color
                )
            )
        }
        // A null color clears any tint so the drawable shows its own colours. Otherwise the color
        // resource is resolved into a single-colour ColorStateList.
        val setDrawable: (Int, Int?) -> Unit = { resId, color ->
            if (color == null) {
                imageView.imageTintList = null
            } else {
                imageView.imageTintList = getColorList(color)
            }
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, resId))
        }

        when (contentState) {
            is OnboardingContentState.EndState.HeadsetConnected -> {
                // devicePid is parsed as a decimal Int, so a non-numeric pid throws
                // NumberFormatException. If OfflineAssets has no entry for the pid, the adapter
                // returns and leaves the image as it was.
                val offlineAssets =
                    OfflineAssets.from(contentState.devicePid.toInt())
                        ?: return

                val resId = offlineAssets.welcomeBackImage()
                imageView.animateFadeOut(animDuration = 200) {
                    setDrawable(resId, null)
                    imageView.animateFadeIn(animDuration = 200)
                }
            }
            else -> imageView.visibility = View.INVISIBLE
        }
    }

    @BindingAdapter("contentStateGradientBackground")
    @JvmStatic
    fun bindContentStateGradientBackground(imageView: ImageView, contentState: OnboardingContentState) {
        when (contentState) {
            is OnboardingContentState.EndState.HeadsetConnected -> {
                // Only HeadsetConnected shows the gradient: it grows and fades in to full opacity,
                // starting 200 ms after the change. Every other state hides it at once, without
                // animation.
                imageView.animateGrowAndFadeIn(animStartDelay = 200, animDuration = 400)
            }
            else -> imageView.visibility = View.INVISIBLE
        }
    }

    @BindingAdapter("contentStateCircleBackground")
    @JvmStatic
    fun bindContentStateCircleBackground(imageView: ImageView, contentState: OnboardingContentState) {
        when (contentState) {
            OnboardingContentState.EndState.NoHeadset,
            OnboardingContentState.EndState.NoInternet,
            OnboardingContentState.EndState.UnknownError -> {
                // The circle grows to full size but reaches only 30% opacity, starting after 100
                // ms and lasting 400 ms. This applies to the three end states without a connected
                // headset.
                imageView.animateGrowAndFadeIn(animStartDelay = 100, animDuration = 400, endAlpha = 0.3f)
            }
            else -> imageView.visibility = View.INVISIBLE
        }
    }

    @BindingAdapter("connectionStateText")
    @JvmStatic
    fun bindConnectionStateText(textView: TextView, connectionState: OnboardingConnectionState) {
        textView.isClickable = false
        when (connectionState) {
            // Waiting
            OnboardingConnectionState.WaitingForHeadset -> {
                textView.text = textView.context.getString(R.string.onb_bot_searching)
                // Waiting fades in over 600 ms with no fade-out first, the same timing as the
                // Welcome title.
                textView.animateFadeIn(animDuration = 600)
            }

            // Connection finalisation started
            OnboardingConnectionState.ConfiguringHeadset -> {
                // The fade-out, swap and fade-in run with the same 200/200/200 ms timing as the
                // benefit-slide titles.
                textView.animateFadeOut(animStartDelay = 200, animDuration = 200) {
                    textView.text = textView.context.getString(R.string.onb_bot_config)
                    textView.animateFadeIn(animDuration = 200)
                }
            }

            // Dismiss - headset connected
            is OnboardingConnectionState.HeadsetConnected -> {
                textView.animateFadeOut(animStartDelay = 200, animDuration = 200) {
                    // The text becomes clickable only after it has changed to the skip text.
                    textView.isClickable = true
                    textView.text = textView.context.getString(R.string.onb_bot_skip)
                    textView.animateFadeIn(animDuration = 200)
                }
            }
        }
    }

    @BindingAdapter("connectionStateTextVisibility")
    @JvmStatic
    fun bindConnectionStateTextVisibility(textView: TextView, contentState: OnboardingContentState) {
        // NoHeadset and HeadsetConnected fade the text out over 400 ms. Any other content state
        // shows it again at once, at full opacity because every fade-out ends by resetting alpha
        // to 1.
        when (contentState) {
            OnboardingContentState.EndState.NoHeadset,
            is OnboardingContentState.EndState.HeadsetConnected -> {
                textView.animateFadeOut(animDuration = 400)
            }
            else -> textView.visibility = View.VISIBLE
        }
    }

    @BindingAdapter("contentStateDivider")
    @JvmStatic
    fun bindContentStateDivider(view: View, contentState: OnboardingContentState) {
        // Uses the same rule as connectionStateTextVisibility, applied here to the divider view.
        when (contentState) {
            OnboardingContentState.EndState.NoHeadset,
            is OnboardingContentState.EndState.HeadsetConnected -> {
                view.animateFadeOut(animDuration = 400)
            }
            else -> view.visibility = View.VISIBLE
        }
    }

    @BindingAdapter("contentStateButton")
    @JvmStatic
    fun bindContentStateButton(button: Button, contentState: OnboardingContentState) {
        // Outside the two end states the button is GONE rather than INVISIBLE, so it takes no
        // space. Its text matches the action onButtonClicked takes for that state.
        when (contentState) {
            OnboardingContentState.EndState.NoHeadset -> {
                button.text = button.context.getString(R.string.welcome_button_next)
                button.animateFadeIn(animDuration = 400)
            }
            is OnboardingContentState.EndState.HeadsetConnected -> {
                button.text = button.context.getString(R.string.ok)
                button.animateFadeIn(animDuration = 400)
            }
            else -> button.visibility = View.GONE
        }
    }

    @BindingAdapter("connectionIssuesText")
    @JvmStatic
    fun bindConnectionIssuesText(textView: TextView, contentState: OnboardingContentState) {
        when (contentState) {
            OnboardingContentState.EndState.NoInternet -> {
                textView.text = textView.context.getString(R.string.onb_conection_issues_text)
                // The isShown check stops a repeated NoInternet emission from restarting the fade.
                // The 800 ms delay and 400 ms duration line up with the title's fade-in for this
                // state, which also runs from 800 to 1200 ms.
                if (textView.isShown.not()) textView.animateFadeIn(animStartDelay = 800, animDuration = 400)
            }
            OnboardingContentState.EndState.UnknownError -> {
                textView.text = textView.context.getString(R.string.no_manifest_on_first_connect_msg)
                // Uses the same isShown guard and 800 to 1200 ms timing as NoInternet, so this
                // message appears together with the UnknownError title.
                if (textView.isShown.not()) textView.animateFadeIn(animStartDelay = 800, animDuration = 400)
            }
            else -> textView.visibility = View.INVISIBLE
        }
    }

    /**
     * Fades from the current alpha, so a fade-out that starts part-way through a fade-in does not
     * jump. When the animator ends or is cancelled, the view is made INVISIBLE and alpha is reset
     * to 1, so code that later only sets VISIBLE shows it fully opaque. onEnd runs last, and that
     * is where callers swap content while the view is hidden.
     */
    fun View.animateFadeOut(
        animStartDelay: Long = 0,
        animDuration: Long = 400,
        onEnd: () -> Unit = {}
    ) {
        ObjectAnimator.ofFloat(
            this,
            "alpha",
            this.alpha,
            0f
        ).apply {
            startDelay = animStartDelay
            duration = animDuration
            interpolator = FastOutLinearInInterpolator()
            addEndListener {
                this@animateFadeOut.visibility = View.INVISIBLE
                this@animateFadeOut.alpha = 1f
                onEnd()
            }
        }.start()
    }

    fun View.animateFadeIn(
        animStartDelay: Long = 0,
        animDuration: Long = 400,
        onEnd: () -> Unit = {}
    ) {
        // Alpha is set to 0 and the view made VISIBLE before the animator starts. During
        // animStartDelay the view therefore keeps its place but shows nothing, instead of showing
        // old content at its old alpha.
        this.alpha = 0f
        this.visibility = View.VISIBLE

        ObjectAnimator.ofFloat(
            this,
            "alpha",
            0f,
            1f
        ).apply {
            startDelay = animStartDelay
            duration = animDuration
            interpolator = FastOutSlowInInterpolator()
            addEndListener { onEnd() }
        }.start()
    }

    fun View.animateGrowAndFadeIn(
        animStartDelay: Long = 0,
        animDuration: Long = 400,
        endAlpha: Float = 1f,
        onEnd: () -> Unit = {}
    ) {
        // The 0.4 scale holds only until the first animation frame.
        this.scaleX = 0.4f
        this.scaleY = 0.4f
        this.alpha = 0f
        this.visibility = View.VISIBLE
        ObjectAnimator.ofFloat(
            this,
            "alpha",
            0f,
            endAlpha
        ).apply {
            startDelay = animStartDelay
            duration = animDuration
            interpolator = FastOutSlowInInterpolator()
            // Both scales follow animatedFraction, the eased progress from 0 to 1, while alpha
            // runs from 0 to endAlpha on the same curve. For example, with endAlpha 0.3 and a
            // fraction of 0.5, the view is at scale 0.5 and alpha 0.15.
            addUpdateListener {
                this@animateGrowAndFadeIn.scaleX = it.animatedFraction
                this@animateGrowAndFadeIn.scaleY = it.animatedFraction
            }
            addEndListener { onEnd() }
        }.start()
    }
}
