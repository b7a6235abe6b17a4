package unnamed

import android.transition.TransitionManager
import android.view.ViewGroup

/**
 * Animates the next layout change of this group with the default transition.
 */
fun ViewGroup.animateLayoutTransition() {
    TransitionManager.beginDelayedTransition(this)
}
