/*
 * Binding adapters for a ConstraintLayout: one shows or removes the layout, and the other two
 * slide a child in or out by rewriting its constraints. Each sliding adapter clones the current
 * constraints, starts a delayed AutoTransition, changes one child's anchors and applies the set.
 * The transition then animates that child from its old position to its new one.
 */
package com.britetix.moments.ui.moments.bindings

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.databinding.BindingAdapter
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.britetix.moments.R
import com.britetix.moments.ui.moments.utils.children

object ConstraintLayoutBindings {
    @BindingAdapter("visible")
    @JvmStatic
    fun bindVisible(constraintLayout: ConstraintLayout, visible: Boolean) {
        constraintLayout.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @BindingAdapter("animateSideBarVisible")
    @JvmStatic
    fun bindAnimateSideBarVisible(
        constraintLayout: ConstraintLayout,
        animateSideBarVisible: Boolean
    ) {
        val constraintSet = ConstraintSet()
        // Cloning copies every child's current constraints, so applyTo changes only the sidebar's
        // horizontal edges and leaves the rest as they are.
        constraintSet.clone(constraintLayout)

        val transition = AutoTransition()
        // The descendants of each child are excluded, so the transition animates only the bounds
        // of direct children, not the views inside them.
        constraintLayout.children().forEach {
            transition.excludeChildren(it, true)
        }

        // This must run before applyTo so the transition can record the layout before the change
        // and animate it.
        TransitionManager.beginDelayedTransition(constraintLayout, transition)

        // Both horizontal anchors are cleared first so that only the single anchor set below
        // remains.
        constraintSet.clear(R.id.sidebar, LEFT)
        constraintSet.clear(R.id.sidebar, RIGHT)

        // Visible pins the sidebar's left edge to the parent's left edge. Hidden pins its right
        // edge to the parent's left edge, which places it fully outside the left side.
        if (animateSideBarVisible) {
            constraintSet.connect(R.id.sidebar, LEFT, PARENT_ID, LEFT, 0)
        } else {
            constraintSet.connect(R.id.sidebar, RIGHT, PARENT_ID, LEFT, 0)
        }

        constraintSet.applyTo(constraintLayout)
    }

    @BindingAdapter("animateStatusBannersVisible")
    @JvmStatic
    fun bindAnimateStatusBannersVisible(
        constraintLayout: ConstraintLayout,
        animateStatusBannersVisible: Boolean
    ) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)

        val transition = AutoTransition()
        constraintLayout.children().forEach {
            transition.excludeChildren(it, true)
        }

        TransitionManager.beginDelayedTransition(constraintLayout, transition)

        constraintSet.clear(R.id.bannersContainer, TOP)
        constraintSet.clear(R.id.bannersContainer, BOTTOM)

        // The same approach works vertically: visible pins the banners' top to the parent's top,
        // and hidden pins their bottom to the parent's top, so they sit just above the layout.
        if (animateStatusBannersVisible) {
            constraintSet.connect(R.id.bannersContainer, TOP, PARENT_ID, TOP, 0)
        } else {
            constraintSet.connect(R.id.bannersContainer, BOTTOM, PARENT_ID, TOP, 0)
        }

        constraintSet.applyTo(constraintLayout)
    }
}
