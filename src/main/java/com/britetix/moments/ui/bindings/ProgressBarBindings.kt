/*
 * Binds a ProgressBar to an animator and to the product registration form's submission state.
 */
package com.britetix.moments.ui.bindings

import android.animation.Animator
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.britetix.moments.ui.productregistration.FormState

object ProgressBarBindings {

    @BindingAdapter("animator")
    @JvmStatic
    fun bindAnimator(progressBar: ProgressBar, animator: Animator) {
        // The animator is retargeted to this bar and started again on every bind.
        animator.setTarget(progressBar)
        animator.start()
    }

    @BindingAdapter("formState")
    @JvmStatic
    fun bindFormState(progressBar: ProgressBar, formState: FormState) {
        // The bar is visible only while the form is FormState.BeingSubmitted and is hidden in
        // every other state.
        progressBar.isVisible = formState is FormState.BeingSubmitted
    }
}
