/*
 * Moves the scrolling container inside a ConstraintLayout according to whether SmartSound is
 * active. The top of the container goes to the parent's top when active and to the parent's bottom
 * otherwise.
 */
package com.britetix.moments.ui.home.momentspage.smartsound

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.britetix.moments.R
import unnamed.animateLayoutTransition

object SmartSoundViewBindings {
    @JvmStatic
    fun bindSmartSoundActive(
        constraintLayout: ConstraintLayout,
        smartSoundActive: Boolean
    ) {
        ConstraintSet().run {
            // The current constraints are cloned first, so only the top constraint of
            // scrollingContainer changes and all others stay as laid out.
            clone(constraintLayout)
            when {
                smartSoundActive -> {
                    val top = ConstraintSet.PARENT_ID
                    // The container's top is pinned to the parent's top.
                    connect(
                        R.id.scrollingContainer,
                        ConstraintSet.TOP,
                        top,
                        ConstraintSet.TOP
                    )
                    // The new constraints must be applied before animateLayoutTransition is called
                    // on the same layout.
                    applyTo(constraintLayout)
                    constraintLayout.animateLayoutTransition()
                }
                else -> {
                    // Pinning the container's top to the parent's bottom starts it at the bottom
                    // edge of the layout.
                    connect(
                        R.id.scrollingContainer,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM
                    )
                    applyTo(constraintLayout)
                    constraintLayout.animateLayoutTransition()
                }
            }
        }
    }
}
