/*
 * Rebuilds a RadioGroup's children from a list of view models and binds the group's visibility. A
 * view model that already has a binding gives back its existing root view, so that view is reused
 * instead of inflated again.
 */
package com.britetix.moments.ui.bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.britetix.moments.ui.util.viewmodels.ViewModel

object RadioGroupBindings {
    @BindingAdapter(value = ["radiobuttons"])
    @JvmStatic
    fun bindRadioButtons(radioGroup: RadioGroup, viewModels: List<ViewModel>) {
        // Clearing first means the list fully replaces earlier buttons; an empty list leaves the
        // group empty.
        radioGroup.removeAllViews()
        // Whatever inflateView returns is detached from any parent first, because addView throws
        // for a view that already has one.
        viewModels.forEach { viewModel ->
            val view = viewModel.binding?.root ?:
                viewModel.inflateView(LayoutInflater.from(radioGroup.context), radioGroup, true)

            (view.parent as? ViewGroup)?.removeView(view)
            radioGroup.addView(view)
        }
    }

    @BindingAdapter(value = ["visible"])
    @JvmStatic
    fun bindVisible(radioGroup: RadioGroup, visible: Boolean) {
        radioGroup.isVisible = visible
    }
}
