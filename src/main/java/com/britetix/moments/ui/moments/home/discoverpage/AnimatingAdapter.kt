/*
 * Binds discover items into a RecyclerView and fades each bound row in, except the page header.
 * Items flagged shouldWiggle also get a short horizontal nudge once their fade-in finishes. The
 * nudge is triggered through an animation listener.
 */
package com.britetix.moments.ui.moments.home.discoverpage

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.AnticipateOvershootInterpolator
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.britetix.moments.app.MomentsApp
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

class AnimatingAdapter<T> : BindingRecyclerViewAdapter<DiscoverItemViewModel>() {

    override fun onBindBinding(
        binding: ViewDataBinding,
        bindingVariable: Int,
        @LayoutRes layoutId: Int,
        position: Int,
        item: DiscoverItemViewModel
    ) {
        super.onBindBinding(binding, bindingVariable, layoutId, position, item)
        // Headers are bound but never animated.
        if (shouldntAnimate(item)) return
        // A new Animation is loaded on every bind, so a wiggle listener attached for one item
        // never carries over to a later item.
        val anim = AnimationUtils.loadAnimation(MomentsApp.context, android.R.anim.fade_in)
        wiggleOnboardingCard(item, anim, binding)
        binding.root.startAnimation(anim)
    }

    private fun shouldntAnimate(item: DiscoverItemViewModel) = item is DiscoverPageHeader

    private fun wiggleOnboardingCard(
        item: DiscoverItemViewModel,
        anim: Animation,
        binding: ViewDataBinding
    ) {
        if (item.shouldWiggle) {
            // The listener must be attached before startAnimation in onBindBinding, or the end
            // callback would not trigger the wiggle.
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    wiggle(binding.root)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
    }

    fun wiggle(view: View) {
        // Moves the view 25 px right and back, starting 350 ms after the fade ends and lasting 600
        // ms.
        val objectAnimator = ObjectAnimator.ofFloat(view, "translationX", 0f, 25f, 0f)
        objectAnimator.interpolator = AnticipateOvershootInterpolator()
        objectAnimator.duration = 600
        objectAnimator.startDelay = 350
        objectAnimator.start()
    }
}
