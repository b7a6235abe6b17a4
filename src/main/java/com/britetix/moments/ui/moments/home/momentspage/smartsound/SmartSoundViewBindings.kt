/*
 * Binding adapter that moves the scrolling container's top anchor when the smart sound active flag
 * changes, then starts a delayed transition on the layout.
 */
package com.britetix.moments.ui.moments.home.momentspage.smartsound

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import androidx.transition.TransitionManager
import com.britetix.moments.R

object SmartSoundViewBindings {

    @JvmStatic
    @BindingAdapter("smartSoundActive")
    fun bindSmartSoundActive(constraintLayout: ConstraintLayout, smartSoundActive: Boolean) {
        // Cloning copies the layout's current constraints, so only the container's top connection
        // changes.
        with(ConstraintSet()) {
            clone(constraintLayout)
            if (smartSoundActive) {
                // When active, the container's top is pinned to the parent's top. When inactive,
                // it is pinned to the parent's bottom edge.
                connect(R.id.scrollingContainer, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                applyTo(constraintLayout)
                TransitionManager.beginDelayedTransition(constraintLayout)
            } else {
                connect(R.id.scrollingContainer, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                applyTo(constraintLayout)
                TransitionManager.beginDelayedTransition(constraintLayout)
            }
        }
    }
}
