/*
 * Fills a LinearLayout with one view per view model, gives every child the same weight, and
 * toggles the layout's visibility.
 */
package com.britetix.moments.ui.moments.bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.BindingAdapter

import com.britetix.moments.ui.util.viewmodels.ViewModel

import kotlin.jvm.JvmStatic

object LinearLayoutBindings {

    @BindingAdapter("viewModels", "viewModelWeights", "viewModelWeightSum")
    @JvmStatic
    fun bindViewModels(
        linearLayout: LinearLayout,
        viewModels: List<ViewModel>,
        viewModelWeights: Float,
        viewModelWeightSum: Float
    ) {
        // Clearing first keeps a rebind from adding duplicate children.
        linearLayout.removeAllViews()

        linearLayout.weightSum = viewModelWeightSum

        // An existing binding root is reused; otherwise the view is inflated without being
        // attached, so it can be added below.
        viewModels.forEach { viewModel ->
            val view = viewModel.binding?.root ?: viewModel.inflateView(
                LayoutInflater.from(linearLayout.context), linearLayout, false
            )

            (view.parent as? ViewGroup)?.removeView(view)
            // The child was detached just above because addView throws if it already has a parent.
            // For example, weight 1 with weightSum 3 and three children gives each child a third
            // of the space.
            linearLayout.addView(view)

            (view.layoutParams as? LinearLayout.LayoutParams)?.weight = viewModelWeights
        }
    }

    @BindingAdapter("visible")
    @JvmStatic
    fun bindVisible(linearLayout: LinearLayout, visible: Boolean) {
        linearLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
