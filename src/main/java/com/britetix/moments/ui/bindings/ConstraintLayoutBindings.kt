/*
 * Binding adapters for ConstraintLayout and its children: attaching and sizing a bottom sheet,
 * setting margins, outline clipping and visibility, touch feedback, and two banner animations. The
 * bottom sheet adapters need the layout to be a direct child of a CoordinatorLayout, and
 * bottomSheetPeekHeight reads the behavior set through its layout params. Banners either slide up
 * after being measured or move between on-screen and above-screen positions through a constraint
 * change animated by a transition.
 */
package com.britetix.moments.ui.bindings

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.BindingAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.britetix.moments.R
import com.britetix.moments.ui.onboarding.connection.addEndListener
import com.britetix.moments.ui.util.children
import android.transition.AutoTransition
import android.view.animation.DecelerateInterpolator
import android.transition.Transition
import android.transition.TransitionManager

object ConstraintLayoutBindings {

    @BindingAdapter("bottomSheetBehavior")
    @JvmStatic
    fun bindBottomSheetBehavior(
        constraintLayout: ConstraintLayout,
        bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    ) {
        (constraintLayout.layoutParams as CoordinatorLayout.LayoutParams).setBehavior(bottomSheetBehavior)
        // The cast above requires a CoordinatorLayout parent; requesting layout lets the new
        // behavior position the sheet.
        constraintLayout.requestLayout()
    }

    @BindingAdapter("bottomMargin")
    @JvmStatic
    fun bindBottomMargin(view: View, margin: Int) {
        // The cast requires the view's parent to be a ConstraintLayout; reassigning the params
        // makes the change apply.
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = margin
        view.layoutParams = params
    }

    @BindingAdapter("bottomSheetPeekHeight")
    @JvmStatic
    fun bindBottomSheetPeekHeight(constraintLayout: ConstraintLayout, bottomSheetPeekHeight: Int) {
        // BottomSheetBehavior.from throws if the layout's params carry no BottomSheetBehavior.
        BottomSheetBehavior.from(constraintLayout).setPeekHeight(bottomSheetPeekHeight)
    }

    @BindingAdapter("clipToOutLine")
    @JvmStatic
    fun bindsetClipToOutLine(constraintLayout: ConstraintLayout, value: Boolean) {
        // The outline comes from the background drawable, so clipping follows its shape, such as
        // rounded corners.
        constraintLayout.outlineProvider = ViewOutlineProvider.BACKGROUND
        constraintLayout.clipToOutline = value
    }

    @BindingAdapter("onGetTouchInView")
    @JvmStatic
    fun bindGetTouchInView(constraintLayout: ConstraintLayout, onClicked: View.OnClickListener) {
        // Without a feedbackImageview child, no listener is installed.
        val view = constraintLayout.findViewById<View>(R.id.feedbackImageview) ?: return
        view.clearAnimation()
        constraintLayout.setOnTouchListener { touchedView, event ->
            handleTouchInView(onClicked, constraintLayout, view, touchedView, event)
        }
    }

    private fun handleTouchInView(
        listener: View.OnClickListener,
        layout: ConstraintLayout,
        view: View,
        touchedView: View,
        event: MotionEvent
    ): Boolean {
        // Runs for every touch event the layout gets, including moves, so onClick is called once
        // per event.
        listener.onClick(layout)
        // Centers the image on the touch point in layout coordinates: a touch at (200, 300) with a
        // 40×40 image gives x 180, y 280.
        view.x = event.x - (view.width / 2)
        view.y = event.y - (view.height / 2)
        view.visibility = View.VISIBLE
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", 2.5f),
            PropertyValuesHolder.ofFloat("scaleY", 2.5f)
        )
        animator.duration = 300
        animator.start()
        // After growing to 2.5× in 300 ms, the image is hidden and its scale reset for the next
        // touch.
        animator.addEndListener {
            view.visibility = View.GONE
            view.scaleX = 1f
            view.scaleY = 1f
        }
        return true
    }

    @BindingAdapter(value = ["bannerAnimatedVisibility", "bannerStartDelay"], requireAll = false)
    @JvmStatic
    fun bindAnimatedVisibility(
        constraintLayout: ConstraintLayout,
        visible: Boolean,
        startDelay: Int = 0
    ) {
        // Posting waits until the layout has a measured height for slideIn. A missing
        // bannerStartDelay arrives as 0. Hiding is instant and uses INVISIBLE, so the space stays
        // reserved.
        if (visible && constraintLayout.visibility != View.VISIBLE) {
            constraintLayout.post { slideIn(constraintLayout, startDelay) }
        } else if (!visible && constraintLayout.visibility == View.VISIBLE) {
            constraintLayout.visibility = View.INVISIBLE
        }
    }

    private fun slideIn(layout: ConstraintLayout, startDelay: Int) {
        // Offsetting by its own height starts the banner one height below its place before it
        // slides up over 400 ms.
        layout.translationY = layout.height.toFloat()
        layout.visibility = View.VISIBLE
        layout.animate()
            .translationY(0f)
            .setStartDelay(startDelay.toLong())
            .setDuration(400)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    @BindingAdapter("animateStatusBanners")
    @JvmStatic
    fun bindAnimateStatusBannersVisible(
        constraintLayout: ConstraintLayout,
        animateStatusBannersVisible: Boolean
    ) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        val transition: Transition = AutoTransition()
        // Excludes each child's descendants, so only the children's own bounds are animated.
        constraintLayout.children().forEach { view -> transition.excludeChildren(view, true) }
        // Must run before applyTo so the transition captures the current positions as its start
        // state.
        TransitionManager.beginDelayedTransition(constraintLayout, transition)
        constraintSet.clear(R.id.bannersContainer, ConstraintSet.TOP)
        constraintSet.clear(R.id.bannersContainer, ConstraintSet.BOTTOM)
        // Visible pins the container's top to the parent top. Hidden pins its bottom to the parent
        // top, placing it just above the layout.
        if (animateStatusBannersVisible) {
            constraintSet.connect(
                R.id.bannersContainer,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                0
            )
        } else {
            constraintSet.connect(
                R.id.bannersContainer,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                0
            )
        }
        constraintSet.applyTo(constraintLayout)
    }

    @BindingAdapter("visible")
    @JvmStatic
    fun bindVisible(
        constraintLayout: ConstraintLayout,
        visible: Boolean
    ) {
        constraintLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
