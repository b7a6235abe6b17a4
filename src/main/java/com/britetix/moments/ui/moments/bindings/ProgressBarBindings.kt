/*
 * Binds a form's submission state to a ProgressBar, which is visible only while the state is
 * FormState.BeingSubmitted and GONE for every other state.
 */
package com.britetix.moments.ui.moments.bindings

import android.view.View
import android.widget.ProgressBar

import androidx.databinding.BindingAdapter

import com.britetix.moments.ui.productregistration.FormState

import kotlin.jvm.JvmStatic

object ProgressBarBindings {

    @BindingAdapter("formState")
    @JvmStatic
    fun bindFormState(progressBar: ProgressBar, formState: FormState) {
        progressBar.visibility = if (formState is FormState.BeingSubmitted) View.VISIBLE else View.GONE
    }
}
