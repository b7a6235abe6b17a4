/*
 * Binding adapters for a RadioGroup that toggle its visibility and rebuild its children from a
 * list of view models, one view per model in list order.
 */
package com.britetix.moments.ui.moments.bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.databinding.BindingAdapter

import com.britetix.moments.ui.util.viewmodels.ViewModel

import kotlin.jvm.JvmStatic

object RadioGroupBindings {

    @BindingAdapter("visible")
    @JvmStatic
    fun bindVisible(radioGroup: RadioGroup, visible: Boolean) {
        radioGroup.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @BindingAdapter("radioButtons")
    @JvmStatic
    fun bindRadioButtons(radioGroup: RadioGroup, viewModels: List<ViewModel>) {
        // Existing children are removed so every binding call starts from an empty group.
        radioGroup.removeAllViews()
        viewModels.forEach { viewModel ->
            val view = viewModel.binding?.root ?: viewModel.inflateView(
                LayoutInflater.from(radioGroup.context), radioGroup, true
            )

            (view.parent as? ViewGroup)?.removeView(view)
            radioGroup.addView(view)
        }

    }
}
