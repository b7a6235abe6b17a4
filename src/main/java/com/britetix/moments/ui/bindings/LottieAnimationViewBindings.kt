/*
 * Declares a data binding adapter for the start attribute on LottieAnimationView.
 */
package com.britetix.moments.ui.bindings

import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView

object LottieAnimationViewBindings {

    @BindingAdapter(value = ["start"])
    @JvmStatic
    fun bindStartAnimation(view: LottieAnimationView, start: Boolean) {
        throw NullPointerException()
    }
}
