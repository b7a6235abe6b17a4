/*
 * Feeds audiogram values into a PathView, either drawn directly or animated, and spins the view
 * once on request.
 */
package com.britetix.moments.ui.bindings

import android.animation.ObjectAnimator
import android.view.View
import androidx.databinding.BindingAdapter
import com.britetix.moments.ui.mysound.pages.endscreen.PathView

object PathViewBindings {
    @BindingAdapter(value = ["listOfValues"], requireAll = true)
    @JvmStatic
    fun bindListOfValues(pathView: PathView, list: List<Float>) {
        // An empty list is ignored, so the previous values stay drawn.
        if (list.isNotEmpty()) {
            pathView.setAudiogramValues(list, false)
        }
    }

    @BindingAdapter(value = ["listOfValuesAnimated"], requireAll = true)
    @JvmStatic
    fun bindListOfValuesAnimation(pathView: PathView, list: List<Float>) {
        if (list.isNotEmpty()) {
            pathView.setAudiogramValues(list, true)
        }
    }

    @BindingAdapter(value = ["rotateView"], requireAll = true)
    @JvmStatic
    fun bindRotateView(pathView: PathView, showAnimation: Boolean) {
        if (showAnimation) {
            // Rotating from 45° to 405° is one full turn over 1900 ms, ending at the same angle it
            // started from. false does nothing.
            ObjectAnimator.ofFloat(pathView, View.ROTATION, 45f, 405f).apply {
                duration = 1900
            }.start()
        }
    }
}
