/*
 * Binding adapters that fill a FrameLayout with content from view models or item bindings, and
 * show, hide or swap that content with animations. A content view either comes from an existing
 * binding, which is detached from any old parent and re-added, or is inflated fresh.
 * bindViewModelWithAnimation plays an exit animation on the container, swaps the child when it
 * ends, then plays an enter animation. Under AppInfo.isTesting it swaps at once. Other adapters
 * set width, report height changes, and fade the frame in or out.
 */
package com.britetix.moments.ui.bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.britetix.moments.R
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.ui.util.viewmodels.ViewModel
import com.britetix.moments.ui.util.viewmodels.WidgetViewModel
import android.view.animation.DecelerateInterpolator
import me.tatarka.bindingcollectionadapter2.ItemBinding

object FrameLayoutBindings {

    @BindingAdapter("layoutWidth")
    @JvmStatic
    fun setLayoutWidth(view: View, width: Float) {
        // The float is truncated, e.g. 120.7 becomes 120 pixels.
        view.layoutParams.width = width.toInt()
    }

    @BindingAdapter(value = ["itemViewModel", "layout"])
    @JvmStatic
    fun bindItemViewModel(
        frameLayout: FrameLayout,
        itemViewModel: Any?,
        itemBinding: ItemBinding<Any>?
    ) {
        if (itemViewModel == null || itemBinding == null) return
        // An existing binding on the first child is reused without checking that it came from
        // itemBinding.layoutRes(). Only when none is found is the frame cleared and the layout
        // inflated.
        DataBindingUtil.getBinding<ViewDataBinding>(frameLayout.getChildAt(0))?.also { binding ->
            itemBinding.bind(binding, itemViewModel)
        } ?: run {
            frameLayout.removeAllViews()
            // attachToParent is false so that the addView below attaches the root exactly once.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(frameLayout.context),
                itemBinding.layoutRes(),
                frameLayout,
                false
            )
            itemBinding.bind(binding, itemViewModel)
            frameLayout.addView(binding.root)
        }
    }

    @BindingAdapter("visible")
    @JvmStatic
    fun bindVisible(frameLayout: FrameLayout, visible: Boolean) {
        frameLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @BindingAdapter("animatedVisibility")
    @JvmStatic
    fun bindAnimatedVisibility(frameLayout: FrameLayout, visible: Boolean) {
        if (visible) {
            frameLayout.post { frameLayout.fadeIn() }
        } else {
            frameLayout.post { frameLayout.fadeOut() }
        }
    }

    @BindingAdapter("animatedGoneVisibility")
    @JvmStatic
    fun bindAnimatedGoneVisibility(frameLayout: FrameLayout, visible: Boolean) {
        if (visible) {
            frameLayout.post { frameLayout.fadeInVisible() }
        } else {
            frameLayout.post { frameLayout.hide() }
        }
    }

    /**
     * Ends INVISIBLE, keeping the frame's space. ViewPropertyAnimator runs the end action only if
     * the fade finishes, so a fade-in started midway leaves the frame visible.
     */
    private fun FrameLayout.fadeOut() {
        animate()
            .alpha(0f)
            .setDuration(400)
            .setInterpolator(AccelerateInterpolator())
            .withEndAction { visibility = View.INVISIBLE }
            .start()
    }

    private fun FrameLayout.fadeIn() {
        // Restarts from transparent only when hidden; a frame caught mid fade-out animates up from
        // its current alpha.
        if (visibility != View.VISIBLE) {
            alpha = 0f
            visibility = View.VISIBLE
        }
        animate()
            .alpha(1f)
            .setDuration(400)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    /**
     * Same steps as fadeIn; on this path hiding is an instant GONE instead of a fade.
     */
    private fun FrameLayout.fadeInVisible() {
        if (visibility != View.VISIBLE) {
            alpha = 0f
            visibility = View.VISIBLE
        }
        animate()
            .alpha(1f)
            .setDuration(400)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    private fun FrameLayout.hide() {
        visibility = View.GONE
    }

    @BindingAdapter("onHeightChanged")
    @JvmStatic
    fun bindOnLayoutHeightChanged(frameLayout: FrameLayout, onHeightChange: (Int) -> Unit) {
        // Fires after any layout change, including ones where only the width or position moved,
        // and reports the current height.
        frameLayout.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onHeightChange.notifyHeightChanged(
                view,
                left,
                top,
                right,
                bottom,
                oldLeft,
                oldTop,
                oldRight,
                oldBottom
            )
        }
    }

    private fun ((Int) -> Unit).notifyHeightChanged(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        invoke(view.height)
    }

    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindViewModel(frameLayout: FrameLayout, viewModel: ViewModel?) {
        // A null view model leaves the current content untouched.
        viewModel ?: return
        frameLayout.removeAllViews()
        (viewModel.binding?.root?.parent as? ViewGroup)?.removeView(viewModel.binding?.root)
        val view = viewModel.binding?.root
            ?: viewModel.inflateView(LayoutInflater.from(frameLayout.context), frameLayout)
        frameLayout.addView(view)
    }

    @BindingAdapter(
        value = ["widgetViewModel"]
    )
    @JvmStatic
    fun bindWidgetViewModel(frameLayout: FrameLayout, viewModel: WidgetViewModel) {
        // Delegates with the nested widgetViewModel, so the same detach-and-reuse rules apply.
        bindViewModel(frameLayout, viewModel.widgetViewModel)
    }

    @BindingAdapter(
        value = ["oldViewModel", "viewModelWithAnimationLeftNeedTransition", "viewModelWithAnimationFading"],
        requireAll = false
    )
    @JvmStatic
    fun bindViewModelWithAnimation(
        frameLayout: FrameLayout,
        viewModel: ViewModel?,
        showBackAnimation: Boolean,
        showFadeInAnimation: Boolean
    ) {
        viewModel ?: return
        // Under testing the content swaps immediately, with no animation to wait on.
        when (AppInfo.isTesting) {
            true -> {
                frameLayout.removeAllViews()
                (viewModel.binding?.root?.parent as? ViewGroup)?.removeView(viewModel.binding?.root)
                val view = viewModel.binding?.root
                    ?: viewModel.inflateView(LayoutInflater.from(frameLayout.context), frameLayout)
                frameLayout.addView(view)
            }
            else -> {
                // Absent optional attributes arrive as false, giving the slide-left pair. Back
                // uses the slide-right pair, and fading overrides both.
                var animation = when (showBackAnimation) {
                    true -> R.anim.slide_out_right
                    false -> R.anim.slide_out_left
                }
                var inAnimation = if (showBackAnimation)
                    R.anim.slide_in_right
                else
                    R.anim.slide_in_left
                if (showFadeInAnimation) run {
                    inAnimation = R.anim.fade_in
                    animation = R.anim.fade_out
                }
                val anim = AnimationUtils.loadAnimation(frameLayout.context, animation)
                // The exit animation runs on the whole frame while it still holds the old content.
                frameLayout.startAnimation(anim)

                anim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {}
                    // The swap waits for the exit to end, then the enter animation plays on the
                    // new content.
                    override fun onAnimationEnd(animation: Animation?) {
                        frameLayout.removeAllViews()
                        (viewModel.binding?.root?.parent as? ViewGroup)?.removeView(viewModel.binding?.root)
                        val view = viewModel.binding?.root
                            ?: viewModel.inflateView(LayoutInflater.from(frameLayout.context), frameLayout)
                        frameLayout.addView(view)
                        val newAnimation = AnimationUtils.loadAnimation(frameLayout.context, inAnimation)
                        frameLayout.startAnimation(newAnimation)
                    }

                    override fun onAnimationStart(animation: Animation?) {}
                })
            }
        }
    }
}
